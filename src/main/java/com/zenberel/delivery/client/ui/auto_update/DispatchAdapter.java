/*
 * Answers threeten temporal queries through queryFrom, choosing the query by kind, and acts as a
 * logging context that holds no values.
 */
package com.zenberel.delivery.client.ui.auto_update;

import java.util.Map;

import logging.LoggingContext;

import org.threeten.bp.Month;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

// One shared implementation of several callbacks; kind selects the behaviour where it differs.
public final class DispatchAdapter implements LoggingContext, TemporalQuery {
   /**
    * Kind 10 matches neither 18 nor 19, so this shared instance always takes the chronology branch
    * of queryFrom.
    */
   public static final DispatchAdapter DEFAULT = new DispatchAdapter(10);
   public final int kind;

   public DispatchAdapter(int kind) {
      this.kind = kind;
   }

   @Override
   public Object queryFrom(TemporalAccessor temporal) {
      // Month.from and ZoneId.from throw a DateTimeException when the temporal cannot supply that
      // field, while the chronology query returns null in that case.
      switch(this.kind) {
      case 18:
         return Month.from(temporal);
      case 19:
         return ZoneId.from(temporal);
      default:
         return temporal.query(TemporalQueries.chronology());
      }
   }

   @Override
   public String get(String key) {
      return null;
   }

   @Override
   public Map getCopyOfContextMap() {
      return null;
   }
}
