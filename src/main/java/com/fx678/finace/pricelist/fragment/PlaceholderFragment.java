/*
 * Shows the loading layout as the fragment's whole view.
 */
package com.fx678.finace.pricelist.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx678.finace.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {

    public PlaceholderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false keeps the inflated view unattached, because the fragment manager adds the
        // returned view to container itself.
        View rootView = inflater.inflate(R.layout.f_m_1010_loading,
                container, false);

        return rootView;
    }
}
