/*
 * Renders a rating card inside the chat, switching its content on the item's vote state: pending
 * shows a tappable emoji row, loading shows a spinner, and rated shows the chosen emoji locked
 * plus a result hint. While pending, a tap on the top score is reported at once, while any lower
 * score is held as a local draft that reveals a one-line comment field. The draft score and
 * comment text live in Compose state keyed on the message id and are cleared when the state
 * becomes rated. Scores leave the card only through the two callbacks, so the caller decides how
 * the vote state then changes.
 */
package io.jaldafen.android.presentation.chat

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.CQColors
import com.zenberel.delivery.client.R

/**
 * The only scores the card can emit are 1, 3 and 5; 5 is the one treated as top by isTopScore, so
 * 1 and 3 always lead to the comment field.
 */
private val emojiOptions = listOf(
    1 to "😔",
    3 to "😐",
    5 to "😊"
)

private val cardShape = RoundedCornerShape(16.dp)
private val inputShape = RoundedCornerShape(20.dp)

/**
 * Vote card:
 * - Pending → EmojiPicker (active) → tap score below 5 → CommentInput
 * - Loading → progress indicator
 * - Rated → EmojiPicker (locked) + result message
 */
@Composable
fun VoteCardItem(
    item: ChatItem.VoteCard,
    isDark: Boolean,
    sendButtonColor: Color,
    onSendScore: (Int) -> Unit = {},
    onSendComment: (Int, String) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier
) {
    // Local draft of the score and comment, kept per message.
    // Once the vote is rated, the draft is cleared.
    var pendingScore by remember(item.messageId) { mutableStateOf<Int?>(null) }
    var commentText by remember(item.messageId) { mutableStateOf("") }
    // Keyed on a Boolean, this effect runs once on entering composition, when it does nothing
    // unless already rated, and again each time the rated flag flips, so a submitted comment's
    // draft is wiped only after the caller reports the rating, not at submit time.
    LaunchedEffect(item.voteState is RatingState.Rated) {
        if (item.voteState is RatingState.Rated) {
            pendingScore = null
            commentText = ""
        }
    }

    // An empty question from the item falls back to the string resource, so the card never shows a
    // blank heading.
    val questionText = item.questionText.ifEmpty {
        stringResource(R.string.vote_card_string_resource_1)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, CQColors.cardBorder(isDark), cardShape)
                .background(CQColors.cardBackground(isDark), cardShape)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Question text above the emoji picker
            Text(
                text = questionText,
                color = CQColors.primaryText(isDark),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The state is bound to a local so the Rated branch can read its score through the
            // smart cast.
            when (val state = item.voteState) {
                is RatingState.Pending -> {
                    // Pending — tap sends a top score
                    EmojiPicker(
                        selectedScore = pendingScore,
                        enabled = true,
                        isDark = isDark,
                        onSelect = { score ->
                            if (isTopScore(score)) {
                                // The draft is reset right after reporting, so if the state stays
                                // Pending the picker shows no selection and no comment field.
                                onSendScore(score)
                                pendingScore = null
                                commentText = ""
                            } else {
                                // Keeping the score here opens the comment input, and the comment
                                // is later sent with this same score.
                                pendingScore = score
                            }
                        }
                    )
                    // Stage 2: Comment input (after score < 5, before send)
                    if (pendingScore != null) {
                        // The comment field exists only while a sub-top score is held; tapping
                        // another emoji replaces the score but keeps any text already typed.
                        Spacer(modifier = Modifier.height(12.dp))
                        // Submitting sends the held score with the current text but leaves both in
                        // place; they are cleared only by the effect above once the item becomes
                        // Rated, so the field stays visible during the wait.
                        CommentInput(
                            commentText = commentText,
                            onCommentChange = { commentText = it },
                            isDark = isDark,
                            sendButtonColor = sendButtonColor,
                            onSubmit = {
                                onSendComment(pendingScore!!, commentText)
                            }
                        )
                    }
                }
                is RatingState.Loading -> {
                    // The box is 30.dp tall, the same as one emoji circle, so the card keeps
                    // roughly the picker's height while loading.
                    Box(
                        modifier = Modifier.height(30.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    }
                }
                is RatingState.Rated -> {
                    // The picker is shown disabled with the stored score highlighted; a score
                    // outside 1, 3 and 5, say 4, matches no option, so all three emojis are dimmed
                    // to 0.3 and none is enlarged.
                    EmojiPicker(
                        selectedScore = state.score,
                        enabled = false,
                        isDark = isDark,
                        onSelect = {}
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The hint text is fixed and does not depend on which score was given.
                    ScoreHint(
                        isDark = isDark
                    )
                }
            }
        }
    }
}

// The highest score is sent without asking for a comment.
private fun isTopScore(score: Int): Boolean = score >= 5

/**
 * Draws one circle per entry in emojiOptions and calls onSelect with that entry's score; selection
 * is passed in rather than held here, so the caller owns it.
 */
@Composable
private fun EmojiPicker(
    selectedScore: Int?,
    enabled: Boolean,
    isDark: Boolean,
    onSelect: (Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for ((score, emoji) in emojiOptions) {
            val isSelected = selectedScore == score
            // Other options fade out once a score is chosen
            val alpha = if (selectedScore == null || isSelected) 1f else 0.3f
            // Each loop pass keeps its own animation state because the list order is fixed; the
            // selected emoji springs from 22 to 28 sp and the 0.5 damping ratio lets it overshoot
            // slightly before settling.
            val emojiSize by animateFloatAsState(
                targetValue = if (isSelected) 28f else 22f,
                animationSpec = spring(dampingRatio = 0.5f),
                label = "emojiSize"
            )
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .alpha(alpha)
                    .clip(CircleShape)
                    .then(
                        if (isSelected) Modifier
                        else Modifier.background(CQColors.emojiBackground(isDark))
                    )
                    .clickable(enabled = enabled) { onSelect(score) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = emoji,
                    fontSize = emojiSize.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}

@Composable
private fun ScoreHint(
    isDark: Boolean
) {
    val buttonShape = RoundedCornerShape(20.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CQColors.resultBackground(isDark), buttonShape)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The result message comes from a string resource shown on the result background colour.
        Text(
            text = stringResource(R.string.vote_card_string_resource_3),
            color = CQColors.resultText(isDark),
            fontSize = 14.sp
        )
    }
}

/**
 * The opt-in covers WindowInsets.isImeVisible and the bring-into-view requester APIs used below.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
private fun CommentInput(
    commentText: String,
    onCommentChange: (String) -> Unit,
    isDark: Boolean,
    sendButtonColor: Color,
    onSubmit: () -> Unit
) {
    // Focus is tracked separately because keyboard visibility alone does not say that this field
    // is the one being edited.
    var isFocused by remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Reading the inset here recomposes the input whenever the soft keyboard appears or
    // disappears.
    val imeVisible = WindowInsets.isImeVisible
    // Keep the focused field visible when the keyboard opens
    LaunchedEffect(imeVisible) {
        if (imeVisible && isFocused) {
            bringIntoViewRequester.bringIntoView()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .border(1.dp, CQColors.inputBorder(isDark), inputShape)
            .padding(start = 15.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicTextField(
            value = commentText,
            onValueChange = onCommentChange,
            modifier = Modifier
                .weight(1f)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusChanged { isFocused = it.isFocused },
            textStyle = TextStyle(color = CQColors.primaryText(isDark), fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder is drawn only for empty text, and innerTextField comes after
                    // it in the Box, so the cursor and typed text sit on top.
                    if (commentText.isEmpty()) {
                        Text(
                            text = stringResource(R.string.vote_card_string_resource_2),
                            color = CQColors.placeholderText(),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
            }
        )
        // This 15.dp spacer adds to the row's 8.dp spacedBy gaps on both sides, leaving 31.dp
        // between the text field and the send button.
        Spacer(modifier = Modifier.width(15.dp))
        // The send button is dimmed to 0.3 and unclickable while the text is empty; any non-empty
        // text, even only spaces, enables it.
        Box(
            modifier = Modifier
                .size(30.dp)
                .alpha(if (commentText.isEmpty()) 0.3f else 1f)
                .clip(CircleShape)
                .background(sendButtonColor)
                .clickable(enabled = commentText.isNotEmpty(), onClick = onSubmit),
            contentAlignment = Alignment.Center
        ) {
            // The arrow's tint is derived from the send button colour passed in, so the icon
            // follows whatever accent the caller chooses.
            Icon(
                imageVector = Icons.Filled.ArrowUpward,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = CQColors.onAccent(sendButtonColor)
            )
        }
    }
}
