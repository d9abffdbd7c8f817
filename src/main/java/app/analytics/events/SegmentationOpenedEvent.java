/*
 * Defines segmentation_opened as a single shared INSTANCE, built privately, with Firebase as its
 * only listed system.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class SegmentationOpenedEvent extends AnalyticsEvent {
  @NotNull
  public static final SegmentationOpenedEvent INSTANCE = new SegmentationOpenedEvent();

  private SegmentationOpenedEvent() {
    super("segmentation_opened", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
  }
}
