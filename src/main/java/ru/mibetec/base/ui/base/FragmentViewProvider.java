package ru.mibetec.base.ui.base;

import androidx.fragment.app.O_2;
import androidx.fragment.app.v_2;

public interface FragmentViewProvider extends app.nav.Named {
    /**
     * Builds a view for the given placeholder and also carries a name through Named.
     */
    v_2 createView(O_2 placeholder);
}
