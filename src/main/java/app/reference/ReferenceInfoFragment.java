/*
 * Shows a reference screen of four header and text pairs under a back-arrow toolbar. onCreateView
 * inflates the layout and looks up eight TextViews in a fixed order. Only when all eight are found
 * does it cast the root to ScrollView, fill each view from stringProvider and return the root.
 * Otherwise it throws a NullPointerException naming the first view that is missing. The screen
 * title comes from the application context's resources rather than from stringProvider.
 */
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
import com.zenberel.delivery.client.R;

public class ReferenceInfoFragment extends BaseFragment {
	
	@Override
	public final Integer getNavigationIconRes() {
		return R.drawable.ic_toolbar_back;
	}
	
	@Override
	public final String getScreenName() {
		return "reference_info_screen";
	}
	
	@Override
	public final String getScreenTitle() {
		// Read through the app-wide context, so the title resolves even when the fragment's own
		// context or stringProvider is not available.
		return App.appContext.getString(R.string.reference_info_9);
	}
	
	/**
	 * Must be assigned before onCreateView runs. If it is null, the failure comes only after all
	 * eight views were found, at the first setText.
	 */
	public TranslationStrings stringProvider;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view returned by the base class is ignored; this method builds and returns its own.
		super.onCreateView(inflater, container, savedInstanceState);
		
		// With attachToRoot set to false, the container supplies only layout parameters, and the
		// fragment framework attaches the returned view.
		View v = inflater.inflate(R.layout.fragment_reference_info, container, false);
		// Id of the first required view that is missing from the layout
		int missingId = R.id.first_text_2;
		TextView firstText = (TextView) ViewBindings.findChildViewById(v, R.id.first_text_2);
		if (firstText != null) {
			missingId = R.id.second_text;
			TextView secondText = (TextView) ViewBindings.findChildViewById(v, R.id.second_text);
			if (secondText != null) {
				missingId = R.id.third_text;
				TextView thirdText = (TextView) ViewBindings.findChildViewById(v, R.id.third_text);
				if (thirdText != null) {
					missingId = R.id.fourth_text;
					TextView fourthText = (TextView) ViewBindings.findChildViewById(v, R.id.fourth_text);
					if (fourthText != null) {
						missingId = R.id.first_header;
						TextView firstHeader = (TextView) ViewBindings.findChildViewById(v, R.id.first_header);
						if (firstHeader != null) {
							missingId = R.id.second_header;
							TextView secondHeader = (TextView) ViewBindings.findChildViewById(v, R.id.second_header);
							if (secondHeader != null) {
								missingId = R.id.third_header;
								TextView thirdHeader = (TextView) ViewBindings.findChildViewById(v, R.id.third_header);
								if (thirdHeader != null) {
									missingId = R.id.fourth_header;
									TextView fourthHeader = (TextView) ViewBindings.findChildViewById(v, R.id.fourth_header);
									if (fourthHeader != null) {
										// Assumes the layout root is a ScrollView; any other root
										// type throws ClassCastException.
										ScrollView root = (ScrollView) v;
										
										// Pair n uses reference_info_(2n) for its header and
										// reference_info_(2n−1) for its text. For example, the
										// third pair uses 6 for the header and 5 for the text.
										firstHeader.setText(stringProvider.getString(R.string.reference_info_2));
										firstText.setText(stringProvider.getString(R.string.reference_info_1));
										secondHeader.setText(stringProvider.getString(R.string.reference_info_4));
										secondText.setText(stringProvider.getString(R.string.reference_info_3));
										thirdHeader.setText(stringProvider.getString(R.string.reference_info_6));
										thirdText.setText(stringProvider.getString(R.string.reference_info_5));
										fourthHeader.setText(stringProvider.getString(R.string.reference_info_8));
										fourthText.setText(stringProvider.getString(R.string.reference_info_7));
										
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
		// R.id.second_header when only the second header is absent.
		String resourceName = v.getResources().getResourceName(missingId);
		// getResourceName returns the full package:type/entry form, which is appended to the fixed
		// prefix.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
