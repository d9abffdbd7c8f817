/*
 * Hosts one of three service screens, chosen by a ServiceType passed in the launch intent. The
 * static helpers pack the type as its ordinal, plus whichever of order id, rating or phone the
 * screen needs. onCreate unpacks these, falls back to defaults for missing values, and installs
 * the matching fragment: problem report, order rating or password restore.
 */
package com.zenberel.delivery.client.ui.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;

import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment;

import ru.mibetec.ui.rate_order.RateOrderFragment;

import ru.mibetec.model.order.local.Order;

public class ServiceActivity extends BaseActivity {

  public enum ServiceType {
    REPORT_PROBLEM, RATE_SERVICE, PERSON_RESTORE_PASSWORD
  }

  /**
   * The type travels as an ordinal, so reordering ServiceType changes how intents that were
   * already built are read.
   */
  private static final String EXTRAS_TYPE = "extras.service_type.ordinal";
  private static final String EXTRAS_ORDER_ID = "extras.order_id";
  private static final String EXTRAS_PHONE = "extras.phone";
  private static final String EXTRAS_RATING = "extras.rating";

  public static Intent buildIntent(Context packageContext, ServiceType type, Long orderId, int rating) {
    Intent intent = new Intent(packageContext, ServiceActivity.class);
    intent.putExtra(EXTRAS_TYPE, type.ordinal());
    // A null orderId is still stored under the key, so containsKey succeeds and getLong then
    // returns its default 0.
    intent.putExtra(EXTRAS_ORDER_ID, orderId);
    intent.putExtra(EXTRAS_RATING, rating);
    return intent;
  }

  public static Intent buildIntentForOrder(Context packageContext, ServiceType type, Order.Summary order, int rating) {
    return buildIntent(packageContext, type, order.getOrderId(), rating);
  }

  /**
   * Sets no rating, so a rating screen started this way receives 0.
   */
  public static void startForOrderId(Context packageContext, ServiceType type, Long orderId) {
    Intent intent = new Intent(packageContext, ServiceActivity.class);
    intent.putExtra(EXTRAS_TYPE, type.ordinal());
    intent.putExtra(EXTRAS_ORDER_ID, orderId);
    packageContext.startActivity(intent);
  }

  public static void startForOrderRating(Context packageContext, ServiceType type, Long orderId, int rating) {
    packageContext.startActivity(buildIntent(packageContext, type, orderId, rating));
  }

  /**
   * Sets no order id, which leaves it at 0 in onCreate; the phone is used only by the password
   * restore screen.
   */
  public static void startForPhone(Context packageContext, ServiceType type, String phone) {
    Intent intent = new Intent(packageContext, ServiceActivity.class);
    intent.putExtra(EXTRAS_TYPE, type.ordinal());
    intent.putExtra(EXTRAS_PHONE, phone);
    packageContext.startActivity(intent);
  }

  public static void startForOrder(Context packageContext, ServiceType type, Order.Summary order) {
    startForOrderId(packageContext, type, order.getOrderId());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Defaults kept when a key is absent: order id 0, no phone, rating 0.
    ServiceType type = null;
    long orderId = 0L;
    String phone = null;
    int rating = 0;
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // A bundle without the type key yields ordinal 0 from getInt, which is REPORT_PROBLEM; an
      // ordinal outside the enum throws ArrayIndexOutOfBoundsException.
      type = ServiceType.values()[extras.getInt(EXTRAS_TYPE)];
      if (extras.containsKey(EXTRAS_ORDER_ID)) {
        orderId = extras.getLong(EXTRAS_ORDER_ID);
      }
      if (extras.containsKey(EXTRAS_PHONE)) {
        phone = extras.getString(EXTRAS_PHONE);
      }
      if (extras.containsKey(EXTRAS_RATING)) {
        rating = extras.getInt(EXTRAS_RATING);
      }
    }

    // Reached only when the intent carries no extras at all.
    if (type == null) {
      throw new IllegalArgumentException("Invalid extras passed: type");
    }

    switch (type) {
      case REPORT_PROBLEM: {
        // This version's report flow takes no order: the report names its topic instead.
        replaceFragment(new AppReportFlowFragment(), true, true);
        break;
      }

      case RATE_SERVICE: {
        // orderId and rating arrive here as the defaults above when the launcher left them out.
        replaceFragment(RateOrderFragment.newInstance(orderId, rating), true, true);
        break;
      }

      case PERSON_RESTORE_PASSWORD: {
        replaceFragment(RestorePersonPasswordFlowFragment.newInstance(phone), true, true);
        break;
      }

      default: {
        throw new RuntimeException("Unexpected value: " + type);
      }
    }
  }

}
