/*
 * Each promo popup kind bundles the resources its popup shows: a title, a body, labels for the
 * show, later and close actions, an image and a web view title. Both entries set every field,
 * including the nullable web view title.
 */
package com.zenberel.delivery.client.model.promo

import com.zenberel.delivery.client.R

/**
 * Entries pass their resources by position, so reordering these parameters would silently swap the
 * texts each popup shows.
 */
enum class PromoPopupType(
    val titleRes: Int,
    val bodyRes: Int,
    val showRes: Int,
    val laterRes: Int,
    val closeRes: Int,
    val imageRes: Int,
    val webViewTitleRes: Int?
) {
    REFERRAL_PROGRAM(
        R.string.referral_program_welcome_popup_title,
        R.string.referral_program_welcome_popup_body,
        R.string.referral_program_details,
        R.string.referral_program_later,
        R.string.referral_program_welcome_popup_close,
        R.drawable.ic_popup_referral_program,
        R.string.referral_program
    ),
    SUBSCRIPTION_PLAN(
        R.string.popup_cdt_part_1,
        R.string.popup_cdt_part_2,
        R.string.popup_cdt_part_3,
        R.string.popup_cdt_later,
        R.string.popup_cdt_close,
        R.drawable.ic_popup_subscription_plan,
        R.string.popup_cdt_news
    ),
}
