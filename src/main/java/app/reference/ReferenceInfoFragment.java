package app.reference;

import app.core.context.BaseFragment;
import app.localization.TranslationStrings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenberel.delivery.client.App;

import androidx.viewbinding.ViewBindings;

public class ReferenceInfoFragment extends BaseFragment {
	
	@Override
	public final Integer getNavigationIconRes() {
		return 2131231069;
	}
	
	@Override
	public final String getScreenName() {
		return "reference_info_screen";
	}
	
	@Override
	public final String getScreenTitle() {
		return App.appContext.getString(2131953303);
	}
	
	public TranslationStrings stringProvider;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// Inflated without attaching, so the container only supplies layout parameters.
		View v = inflater.inflate(2131558757, container, false);
		// Id of the first required view that is missing from the layout
		int missingId = 2131363127;
		TextView firstText = (TextView) ViewBindings.findChildViewById(v, 2131363127);
		if (firstText != null) {
			missingId = 2131363128;
			TextView secondText = (TextView) ViewBindings.findChildViewById(v, 2131363128);
			if (secondText != null) {
				missingId = 2131363129;
				TextView thirdText = (TextView) ViewBindings.findChildViewById(v, 2131363129);
				if (thirdText != null) {
					missingId = 2131363130;
					TextView fourthText = (TextView) ViewBindings.findChildViewById(v, 2131363130);
					if (fourthText != null) {
						missingId = 2131363164;
						TextView firstHeader = (TextView) ViewBindings.findChildViewById(v, 2131363164);
						if (firstHeader != null) {
							missingId = 2131363165;
							TextView secondHeader = (TextView) ViewBindings.findChildViewById(v, 2131363165);
							if (secondHeader != null) {
								missingId = 2131363166;
								TextView thirdHeader = (TextView) ViewBindings.findChildViewById(v, 2131363166);
								if (thirdHeader != null) {
									missingId = 2131363167;
									TextView fourthHeader = (TextView) ViewBindings.findChildViewById(v, 2131363167);
									if (fourthHeader != null) {
										// Assumes the layout root is a ScrollView; any other root
										// throws ClassCastException.
										ScrollView root = (ScrollView) v;
										
										// stringProvider must be set before the view is created,
										// or this throws NullPointerException.
										firstHeader.setText(stringProvider.getString(2131953296));
										firstText.setText(stringProvider.getString(2131953295));
										secondHeader.setText(stringProvider.getString(2131953298));
										secondText.setText(stringProvider.getString(2131953297));
										thirdHeader.setText(stringProvider.getString(2131953300));
										thirdText.setText(stringProvider.getString(2131953299));
										fourthHeader.setText(stringProvider.getString(2131953302));
										fourthText.setText(stringProvider.getString(2131953301));
										
										return root;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; missingId then holds that view, for example
		// 2131363165 when only the second header is absent.
		String resourceName = v.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
