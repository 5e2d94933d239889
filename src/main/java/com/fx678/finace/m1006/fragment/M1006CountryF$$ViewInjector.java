/*
 * Binds the views of an M1006CountryF to its package-visible fields. inject looks up each id in
 * the given source and assigns the cast view to the field of the same name. reset sets every one
 * of those fields back to null. The fragment's ButterKnife.inject(this, rootView) call is what
 * runs inject.
 */
package com.fx678.finace.m1006.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.fx678.finace.R;

public class M1006CountryF$$ViewInjector<T extends M1006CountryF>
		implements ButterKnife.Injector<T> {

	@Override public void inject(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is missing from source, so a layout lacking any of
		// these fifteen ids fails at inject time instead of leaving a null field. The string only
		// names the field in that error.
		view = finder.findRequiredView(source, R.id.rg_list, "field 'rg'");
		// castView casts to the field's declared type, RadioGroup here, and reports the same field
		// name if the view has another type.
		target.rg = finder.castView(view, R.id.rg_list, "field 'rg'");
		view = finder.findRequiredView(source, R.id.tv_gdp_time, "field 'tv_gdp_time'");
		target.tv_gdp_time = finder.castView(view, R.id.tv_gdp_time, "field 'tv_gdp_time'");
		view = finder.findRequiredView(source, R.id.tv_gdp_val, "field 'tv_gdp_val'");
		target.tv_gdp_val = finder.castView(view, R.id.tv_gdp_val, "field 'tv_gdp_val'");
		view = finder.findRequiredView(source, R.id.tv_cpi_time, "field 'tv_cpi_time'");
		target.tv_cpi_time = finder.castView(view, R.id.tv_cpi_time, "field 'tv_cpi_time'");
		view = finder.findRequiredView(source, R.id.tv_cpi_val, "field 'tv_cpi_val'");
		target.tv_cpi_val = finder.castView(view, R.id.tv_cpi_val, "field 'tv_cpi_val'");
		view = finder.findRequiredView(source, R.id.tv_ppi_time, "field 'tv_ppi_time'");
		target.tv_ppi_time = finder.castView(view, R.id.tv_ppi_time, "field 'tv_ppi_time'");
		view = finder.findRequiredView(source, R.id.tv_ppi_val, "field 'tv_ppi_val'");
		target.tv_ppi_val = finder.castView(view, R.id.tv_ppi_val, "field 'tv_ppi_val'");
		// The unemployment, industrial, retail and trade pairs bind value before time. The order
		// has no effect because each lookup is independent.
		view = finder.findRequiredView(source, R.id.tv_une_val, "field 'tv_une_val'");
		target.tv_une_val = finder.castView(view, R.id.tv_une_val, "field 'tv_une_val'");
		view = finder.findRequiredView(source, R.id.tv_une_time, "field 'tv_une_time'");
		target.tv_une_time = finder.castView(view, R.id.tv_une_time, "field 'tv_une_time'");
		view = finder.findRequiredView(source, R.id.tv_ind_val, "field 'tv_ind_val'");
		target.tv_ind_val = finder.castView(view, R.id.tv_ind_val, "field 'tv_ind_val'");
		view = finder.findRequiredView(source, R.id.tv_ind_time, "field 'tv_ind_time'");
		target.tv_ind_time = finder.castView(view, R.id.tv_ind_time, "field 'tv_ind_time'");
		view = finder.findRequiredView(source, R.id.tv_ret_val, "field 'tv_ret_val'");
		target.tv_ret_val = finder.castView(view, R.id.tv_ret_val, "field 'tv_ret_val'");
		view = finder.findRequiredView(source, R.id.tv_ret_time, "field 'tv_ret_time'");
		target.tv_ret_time = finder.castView(view, R.id.tv_ret_time, "field 'tv_ret_time'");
		view = finder.findRequiredView(source, R.id.tv_tra_val, "field 'tv_tra_val'");
		target.tv_tra_val = finder.castView(view, R.id.tv_tra_val, "field 'tv_tra_val'");
		view = finder.findRequiredView(source, R.id.tv_tra_time, "field 'tv_tra_time'");
		target.tv_tra_time = finder.castView(view, R.id.tv_tra_time, "field 'tv_tra_time'");
	}

	/**
	 * Clears the same fifteen fields, so after reset the fragment holds no references to the bound
	 * views.
	 */
	@Override public void reset(T target) {
		target.rg = null;
		target.tv_gdp_time = null;
		target.tv_gdp_val = null;
		target.tv_cpi_time = null;
		target.tv_cpi_val = null;
		target.tv_ppi_time = null;
		target.tv_ppi_val = null;
		target.tv_une_val = null;
		target.tv_une_time = null;
		target.tv_ind_val = null;
		target.tv_ind_time = null;
		target.tv_ret_val = null;
		target.tv_ret_time = null;
		target.tv_tra_val = null;
		target.tv_tra_time = null;
	}
}
