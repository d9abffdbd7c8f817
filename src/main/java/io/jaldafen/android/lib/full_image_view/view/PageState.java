package io.jaldafen.android.lib.full_image_view.view;

/**
 * Per-page lifecycle flags.
 */
public final class PageState {
    /** Whether the page is loading. */
    public final boolean isLoading;

    /** Whether loading the page failed. */
    public final boolean hasError;

    /** Whether the page has a drawable to show. */
    public final boolean hasDrawable;

    /** Builds the flags from a bit mask: bit 1 sets isLoading, bits 2 and 4 clear hasError and hasDrawable. */
    public PageState(int flags) {
        boolean loading = (flags & 1) != 0;
        // This test is inverted: hasError is true when bit 2 is clear. Flags 0 give false, true,
        // true; flags 7 give true, false, false.
        boolean error = (flags & 2) == 0;
        boolean drawable = (flags & 4) == 0;
        this.isLoading = loading;
        this.hasError = error;
        this.hasDrawable = drawable;
    }

    /**
     * Equal only when all three flags match; bits above 4 are ignored, so flags 0 and 8 build
     * equal objects.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageState)) {
            return false;
        }
        PageState pageState = (PageState) obj;
        if (isLoading != pageState.isLoading) {
            return false;
        }
        if (hasError != pageState.hasError) {
            return false;
        }
        return hasDrawable == pageState.hasDrawable;
    }

    @Override
    public final int hashCode() {
        int result = (Boolean.hashCode(isLoading) * 31 + Boolean.hashCode(hasError)) * 31;
        return Boolean.hashCode(hasDrawable) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageState(isLoading=").append(isLoading);
        sb.append(", hasError=").append(hasError);
        sb.append(", hasDrawable=");
        return sb.append(hasDrawable).append(')').toString();
    }
}
