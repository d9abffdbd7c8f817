/*
 * Checks that MappingFunction marks a region current only when its id equals the response's
 * current region id, ignoring each RegionDto's own flag: region 1 arrives marked but id 2 wins,
 * and a null id clears every mark.
 */
package app.tracking

import org.junit.Assert.assertEquals
import org.junit.Test
import regions.RegionDto
import regions.RegionsConfigResponse

class RegionMappingTest {

    private fun region(id: Long, current: Boolean) = RegionDto(id, "Region $id", 0, null, null, null, current)

    @Test
    fun onlyTheServersCurrentRegionIsMarkedCurrent() {
        val response = RegionsConfigResponse(listOf(region(1, true), region(2, false), region(3, false)), 2)

        val regions = MappingFunction(8).invoke(response) as List<RegionDto>

        assertEquals(listOf(false, true, false), regions.map { it.current })
    }

    @Test
    fun noCurrentRegionIdLeavesEveryRegionUnmarked() {
        val response = RegionsConfigResponse(listOf(region(1, true), region(2, true)), null)

        val regions = MappingFunction(8).invoke(response) as List<RegionDto>

        assertEquals(listOf(false, false), regions.map { it.current })
    }
}
