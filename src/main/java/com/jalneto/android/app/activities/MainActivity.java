/*
 * Inflates the main menu and swaps fragments in the main_fragment container. Each menu choice
 * builds a new fragment instance and replaces whatever is shown.
 */
package com.jalneto.android.app.activities;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.jalneto.android.app.R;
import com.jalneto.android.app.fragments.CalculatorFragment;
import com.jalneto.android.app.fragments.OffersFragment;
import com.jalneto.android.app.fragments.RechargeFragment;

/**
 * Hosts the screens in main_fragment. It opens on the offers list; its options menu switches
 * between offers, calculator and recharge.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the FragmentManager restores the shown fragment itself, so only a first
        // start adds the offers screen.
        if (savedInstanceState == null)
            show(new OffersFragment());
    }

    private void show(Fragment fragment) {
        // commit is asynchronous: the fragment is attached when the main looper next runs, which
        // is why the tests idle it before looking.
        getFragmentManager().beginTransaction()
                .replace(R.id.main_fragment, fragment, "fragment")
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_offers:
                show(new OffersFragment());
                return true;
            case R.id.action_calculator:
                show(new CalculatorFragment());
                return true;
            case R.id.action_recharge:
                show(new RechargeFragment());
                return true;
        }
        // Item ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
