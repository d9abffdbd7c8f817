/*
 * Defines segmentation_completed_as_person as one shared INSTANCE listing Firebase alone; apart
 * from the name, it matches the business variant.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class SegmentationCompletedAsPersonEvent extends AnalyticsEvent {
  @NotNull
  public static final SegmentationCompletedAsPersonEvent INSTANCE = new SegmentationCompletedAsPersonEvent();

  private SegmentationCompletedAsPersonEvent() {
    super(
            "segmentation_completed_as_person",
            null,
            kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
            null,
            10
    );
  }
}
