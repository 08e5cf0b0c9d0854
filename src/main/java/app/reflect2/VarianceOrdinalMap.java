/*
 * Same kind of table as VarianceIndexMap with the first two entries swapped. Ordinal 1 maps to
 * case 1, ordinal 0 to case 2 and ordinal 2 to case 3, while later ordinals stay 0.
 */
package app.reflect2;

public abstract class VarianceOrdinalMap {
    public static final int[] $SwitchMap$app$reflect2$TypeVariance;

    static {
        int[] iArr = new int[TypeVariance.values().length];
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            // Slots are filled in the order 1, 0, 2, and each write has its own slot, so the order
            // does not change the result.
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$reflect2$TypeVariance = iArr;
    }
}
