/*
 * Supplies the two pages of the login pager and builds a new fragment each time the pager asks.
 * Position 0 gets the person login page and position 1 the store page.
 */
package com.zenberel.delivery.client.login_ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment;

/**
 * Адаптер для viewpager2 со страницами входа для физического лица и для магазина.
 */
public final class LoginPagerAdapter extends FragmentStateAdapter {

    public LoginPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Because getItemCount returns 2, the pager only requests 0 and 1; any other index throws
        // IllegalStateException.
        switch (position) {
            case 0: {
                return new LoginPersonFragment();
            }
            case 1: {
                return new LoginStoreFragment();
            }
            default: {
                throw new IllegalStateException("Wrong index");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment, or the pager will request an index that throws.
        return 2;
    }
}
