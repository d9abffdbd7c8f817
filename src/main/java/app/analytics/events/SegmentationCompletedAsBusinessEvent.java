/*
 * Defines segmentation_completed_as_business as a shared INSTANCE sent only to Firebase. The
 * person variant differs from it only in the name.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class SegmentationCompletedAsBusinessEvent extends AnalyticsEvent {
  @NotNull
  public static final SegmentationCompletedAsBusinessEvent INSTANCE = new SegmentationCompletedAsBusinessEvent();

  private SegmentationCompletedAsBusinessEvent() {
    super(
            "segmentation_completed_as_business",
            null, kotlin.collections.CollectionsKt.listOf(
            AnalyticsSystemType.FIREBASE),
            null,
            10
    );
  }
}
