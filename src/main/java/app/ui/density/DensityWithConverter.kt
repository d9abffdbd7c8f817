package app.ui.density

import app.font.scale.FontScaleConverter
import app.ui.unit.UnitPacking

/**
 * Плотность с конвертером для пересчёта размеров в sp и обратно.
 *
 * @property density Коэффициент плотности.
 * @property fontScale Масштабный коэффициент шрифта.
 * @property converter Конвертер, используемый при переводе в sp и из sp.
 */
internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    /**
     * The converter applies font scaling, and the result is packed with the sp type.
     */
    override fun toSp(px: Float): Long {
        // 4294967296L — упакованный тип единицы sp
        return UnitPacking.pack(converter.convertToSp(px), 4294967296L)
    }

    override fun toPx(sp: Long): Float {
        // Only packed sp values are accepted; any other unit type throws IllegalStateException.
        check(value = UnitTypes.sameType(PackedUnits.unitTypeOf(sp), 4294967296L)) {
            "Only Sp can convert to Px"
        }
        return converter.convertFromSp(PackedUnits.valueOf(sp))
    }
}
