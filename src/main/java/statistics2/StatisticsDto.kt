/*
 * Gson-mapped order statistics: a list of per-month figures under "order_stats" and overall
 * figures under "totals". Every field is nullable, so an absent key leaves it null. Money amounts
 * are kept as unparsed strings.
 */
package statistics2

import com.google.gson.annotations.SerializedName

data class StatisticsDto(
        @SerializedName("order_stats")
        val monthlyStatistics: List<MonthlyStatisticsDto>?,
        @SerializedName("totals")
        val totals: TotalStatisticsDto?
) {
  /**
   * The label "total" differs from the property name totals.
   */
  override fun toString(): String {
    return "StatisticsDto(monthlyStatistics=" + this.monthlyStatistics + ", total=" + this.totals + ")"
  }

  /**
   * Property names differ from the JSON keys: count maps to ordersCount, sum to totalOrdersPrice,
   * avg to averageOrderPrice and avg_address to averageAddressPrice.
   */
  data class MonthlyStatisticsDto(@SerializedName("year")
                                       val year: Int?,
                                       @SerializedName("month")
                                       val month: Int?,
                                       @SerializedName("count")
                                       val ordersCount: Int?,
                                       @SerializedName("sum")
                                       val totalOrdersPrice: String?,
                                       @SerializedName("avg")
                                       val averageOrderPrice: String?,
                                       @SerializedName("avg_address")
                                       val averageAddressPrice: String?) {
    override fun toString(): String {
      return "MonthlyStatisticsDto(year=" + this.year + ", month=" + this.month + ", ordersCount=" + this.ordersCount + ", totalOrdersPrice=" + this.totalOrdersPrice + ", averageOrderPrice=" + this.averageOrderPrice + ", averageAddressPrice=" + this.averageAddressPrice + ")"
    }
  }

  /**
   * Uses the same keys and property names as MonthlyStatisticsDto, without year and month.
   */
  data class TotalStatisticsDto(
          @SerializedName("count")
          val ordersCount: Int?,
          @SerializedName("sum")
          val totalOrdersPrice: String?,
          @SerializedName("avg")
          val averageOrderPrice: String?,
          @SerializedName("avg_address")
          val averageAddressPrice: String?) {
    override fun toString(): String {
      return "TotalStatisticsDto(ordersCount=" + this.ordersCount + ", totalOrdersPrice=" + this.totalOrdersPrice + ", averageOrderPrice=" + this.averageOrderPrice + ", averageAddressPrice=" + this.averageAddressPrice + ")"
    }
  }
}
