/*
 * Lets the user edit a text string, choose left, centre or right alignment and pick a typeface
 * from either built-in or user fonts, then hands the result back to the host activity. onAttach
 * gets the font manager, the result callback and the ad source from the host context when it
 * implements the matching interfaces. onCreateView reads the values packed by newInstance and
 * builds the title bar, edit area, alignment icons and a font list. The list switches between two
 * modes with the two font buttons. The choice is tracked in two indexes; apply turns them into a
 * Typeface, preferring the built-in index.
 */
package com.fenleza.addnew;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.CartIcon;
import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.FrameIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.OutlineIcon;
import com.fenleza.common.icons.TrayIcon;
import com.fenleza.common.storage.FontManager;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.common.widget.ActionLayer;
import com.fenleza.common.widget.ApplyTitleBar;
import com.fenleza.common.widget.ToggleItemHolder;
import com.fenleza.common.widget.ViewDataMap;
import com.fenleza.shadow.panel.StyleIconAdapter;
import com.fenleza.wps.R;

public class TextContentFragment extends BaseBackToCloseFragment
{
	/**
	 * Index into the manager's built-in fonts, or -1 for none; set to 0 in onCreateView when
	 * neither index was given.
	 */
	private int insideTypefaceIndex = -1;
	/**
	 * Zero-based index into the user fonts; in the list it is the item position minus one, because
	 * of the header row.
	 */
	public int extTypefaceIndex = -1;//point to a user Typeface
	public FontManager fontManager = null;
	public EditText editText = null;
	/**
	 * Only 0, 1 and 2 change the edit text in updateGravity; the default Gravity.CENTER_HORIZONTAL
	 * has the value 1, so it means centred.
	 */
	private int alignment = Gravity.CENTER_HORIZONTAL;
	/**
	 * Returned unchanged through onFontSelected so the host can match the result to its request.
	 */
	private int requestCode = -1;

	private InputMethodManager inputMethodManager = null;

	private boolean isPro = false;
	private AdSourceProvider adProvider = null;
	private BannerAdLoader adViewController = null;

	private StyleIconAdapter actionsAdapter = null;
	private ActionLayer actionLayer = null;
	private ImageView hideKeyboardButton = null;
	private ImageView insideFontsButton = null;
	public ImageView folderFontsButton = null;
	private View extFontsPromptContainer = null;
	private View pickFontsFolderView = null;
	public ListView fontListView = null;
	public FontListAdapter fontListAdapter = null;

	private FontProvider fontProvider = null;
	private FontCallback callback = null;

	public Toast toast = null;

	/**
	 * The bundle keys written here must match the ones read back in onCreateView.
	 */
	public static TextContentFragment newInstance(
			String text,
			int alignment,
			int insideTypefaceIndex,
			int extTypefaceIndex,
			int requestCode,
			boolean isPro
	){
		TextContentFragment f = new TextContentFragment();
		final Bundle args = new Bundle();
		args.putString("content", text);
		args.putInt("alignment", alignment);
		args.putInt("insideTypefaceIndex", insideTypefaceIndex);
		args.putInt("extTypefaceIndex", extTypefaceIndex);
		args.putInt("requestCode", requestCode);
		args.putBoolean("isPro", isPro);
		f.setArguments(args);
		return f;
	}

	//
	//for Activity-Fragment communication
	//
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		//--------------------------------------------------------------------------------------
		//get fontProvider
		//--------------------------------------------------------------------------------------
		fontProvider = null;
		// Class.isInstance returns false for null, so a null context leaves every reference null.
		if (FontProvider.class.isInstance(context)) {
			fontProvider = (FontProvider) context;
		}

		//---get callback
		callback = null;
		if (context != null && FontCallback.class.isInstance(context) ) {
			callback = (FontCallback) context;
		}

		//---get adProvider
		adProvider = null;
		if (context != null && AdSourceProvider.class.isInstance(context) ) {
			adProvider = (AdSourceProvider) context;
		}

		//---get fontManager
		fontManager = null;
		// The manager is only taken from a host that implements FontProvider.
		if (fontProvider != null) {
			fontManager = fontProvider.getFontManager();
		}
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		//--------------------------------------------------------------------------------------
		//load layout
		//--------------------------------------------------------------------------------------
		View viewRoot = inflater.inflate(
			R.layout.fragment_sb_text_content,
			container, 
			false
		);
		Bundle args = getArguments();
		// Without arguments, the bare layout is returned and no listeners or fields are set up.
		if (args == null) return viewRoot;
		
		//---get data from args
		alignment = args.getInt("alignment", Gravity.CENTER_HORIZONTAL);
		insideTypefaceIndex = args.getInt("insideTypefaceIndex", -1);
		extTypefaceIndex = args.getInt("extTypefaceIndex", -1);
		// Unlike the other keys, this one has no explicit default, so a missing value reads as 0.
		requestCode = args.getInt("requestCode");
		isPro = args.getBoolean("isPro", false);
		
		//--------------------------------------------------------------------------------------
		//retrieve views
		//--------------------------------------------------------------------------------------
		//---get InputMethodManager 
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		//---get title bar
		final ApplyTitleBar appTitleBar = new ApplyTitleBar(viewRoot.findViewById(R.id.title_bar_2__back_key_1_line_label_btn_apply));
		appTitleBar.titleLabel.setText(R.string.edit_text_content);
		appTitleBar.backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Closes the soft keyboard through the edit text's window token before leaving, so
				// it does not stay open over the previous screen.
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				onBackPressed();
			}
		});
		appTitleBar.applyButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				
				String text = editText.getText().toString();
				
				// With no callback, apply only hides the keyboard and the screen stays open.
				if (callback != null) {
					// Built-in index first, then user index, else built-in font 0; for example,
					// inside -1 and ext 2 gives getUserFont(2).
					Typeface typeface = (insideTypefaceIndex != -1) ? fontManager.getFont(insideTypefaceIndex)
							: (extTypefaceIndex != -1) ? fontManager.getUserFont(extTypefaceIndex) : fontManager.getFont(0);
					callback.onFontSelected(text, alignment, typeface, requestCode);
					onBackPressed();
				}
			}
		});
		
		//---init 'editText'
		String text = args.getString("content");
		if (text == null)
			text = "";
		editText = (EditText) viewRoot.findViewById(R.id.edit_text_area);
		// Same order as apply; when neither index is set, the built-in index becomes 0 so that the
		// first built-in row shows as checked.
		if (insideTypefaceIndex != -1) {
			editText.setTypeface( fontManager.getFont(insideTypefaceIndex) );
		} else if (extTypefaceIndex != -1) {
			editText.setTypeface( fontManager.getUserFont(extTypefaceIndex) );
		} else  {
			insideTypefaceIndex = 0;
			editText.setTypeface(fontManager.getFont(insideTypefaceIndex));
		}
		editText.setText(text);

		//---gravity icons
		actionsAdapter = new StyleIconAdapter();
		// Marks the current alignment's icon as the highlighted one.
		actionsAdapter.selectedStyle = alignment;

		//---get 'actionLayer'
		actionLayer = (ActionLayer) viewRoot.findViewById(R.id.actions_layer);
		actionLayer.setAdapter(actionsAdapter);
		actionLayer.setOnActionClickListener(new AlignmentClickListener());
		// Applies the starting alignment to the edit text before any icon is tapped.
		updateGravity();
		
		//---get 'hideKeyboardButton'
		hideKeyboardButton = (ImageView) viewRoot.findViewById(R.id.btn_hide_keyboard);

			ViewUtils.setBackground(
					hideKeyboardButton,
					new IconStateDrawable(
							new CircleIcon(0xEE555555),
							new CircleIcon(0xFF46659E),
							new CircleIcon(0xFF46659E),
							1.0f,
							1.0f,
							1.0f
					)
			);
		
		hideKeyboardButton.setImageDrawable(
			new IconStateDrawable(
					new OutlineIcon(),
					new OutlineIcon(),
					new OutlineIcon(),
					0.8f,
					0.68f,
					0.8f
			)
		);
		
		hideKeyboardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		});
		
		//---init 'pickFontsFolderView'
		pickFontsFolderView = inflater.inflate(
			R.layout.btn_pick_fonts_folder,
			fontListView,
			false
		);
		View pickFontsFolderButton = pickFontsFolderView.findViewById(R.id.btn_pick_fonts_folder);
		((ImageView)pickFontsFolderButton.findViewById(R.id.img_folder)).setImageDrawable(
			new IconStateDrawable(
					new TrayIcon(0xFF378035),
					new TrayIcon(),
					new TrayIcon(),
					1.0f, 0.85f, 1.0f
			)
		);
		// The header's button and the prompt's button both ask the host to pick a fonts folder.
		pickFontsFolderButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (callback != null) {
					callback.onPickFolder();
				}
			}
		});

		//---get fontListView
		fontListView = (ListView) viewRoot.findViewById(R.id.font_list);
		fontListAdapter = new FontListAdapter();
		// The list starts in built-in mode, matching the performClick on the built-in button
		// further down.
		fontListAdapter.insideMode = true;
		fontListView.setAdapter(fontListAdapter);
		fontListView.setOnItemClickListener(new FontItemClickListener());

		//---get insideFontsButton and folderFontsButton
		folderFontsButton = (ImageView) viewRoot.findViewById(R.id.btn_fonts_folder);
		folderFontsButton.setImageDrawable(
			new IconStateDrawable(
					new CartIcon(),
					new CartIcon(),
					new CartIcon(),
					1.0f, 0.85f, 1.0f
			)
		);
		insideFontsButton = (ImageView) viewRoot.findViewById(R.id.btn_fonts_inside);
		insideFontsButton.setImageDrawable(
			new IconStateDrawable(
					new FrameIcon(),
					new FrameIcon(),
					new FrameIcon(),
					1.0f, 0.85f, 1.0f
			)
		);

		insideFontsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				folderFontsButton.setSelected(false);
				insideFontsButton.setSelected(true);
				
				// The built-in list has no header, so list positions map directly to font indexes.
				fontListAdapter.insideMode = true;
				fontListAdapter.notifyDataSetChanged();
				
				// The header is only removed when present, since this handler also runs on first
				// display.
				if (fontListView.getHeaderViewsCount() > 0) {
					fontListView.removeHeaderView(pickFontsFolderView);
				}

				fontListView.setVisibility(View.VISIBLE);
				extFontsPromptContainer.setVisibility(View.GONE);
			}
		});
		folderFontsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				folderFontsButton.setSelected(true);
				insideFontsButton.setSelected(false);

				// The user list is shown only when user fonts exist; otherwise the prompt to pick
				// a folder replaces it.
				if (fontManager.getUserFontCount() > 0) {
					fontListAdapter.insideMode = false;
					if (fontListView.getHeaderViewsCount() == 0) {
						// The adapter is detached and reattached around addHeaderView so that the
						// list wraps it together with the header; the false argument makes the
						// header itself not selectable.
						fontListView.setAdapter(null);
						fontListView.addHeaderView(pickFontsFolderView, null, false);
						fontListView.setAdapter(fontListAdapter);
					} else {
						fontListAdapter.notifyDataSetChanged();
					}

					fontListView.setVisibility(View.VISIBLE);
					extFontsPromptContainer.setVisibility(View.GONE);
				} else {
					if (fontListView.getHeaderViewsCount() > 0) {
						fontListView.removeHeaderView(pickFontsFolderView);
					}
					
					fontListView.setVisibility(View.GONE);
					extFontsPromptContainer.setVisibility(View.VISIBLE);
				}
			}
		});

		//---init 'extFontsPromptContainer'
		extFontsPromptContainer = viewRoot.findViewById(R.id.ext_fonts_prompt_container);
		((ImageView)extFontsPromptContainer.findViewById(R.id.img_folder)).setImageDrawable(
				new IconStateDrawable(
						new TrayIcon(0xFF378035),
						new TrayIcon(),
						new TrayIcon(),
						1.0f, 0.85f, 1.0f
				)
		);
		extFontsPromptContainer.findViewById(R.id.btn_pick_fonts_folder).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (callback != null) {
					callback.onPickFolder();
				}
			}
		});

		//---set default selected button
		insideFontsButton.performClick();
		
		//--------------------------------------------------------------------------------------
		//init ads
		//--------------------------------------------------------------------------------------
		BannerAdLoader.BannerConfig config = null;
		// Ads are created only for non-pro users whose host provides a non-null banner config.
		if (!isPro && adProvider != null) {
			config = adProvider.getConfig();
		}
		if (config != null) {
			RelativeLayout adViewContainer = (RelativeLayout) viewRoot.findViewById(R.id.ad_view_container);
			adViewController = new BannerAdLoader(adViewContainer, config, adProvider.isEnabled());
		}
		
		return viewRoot;
	}

	//---release instance variables which hold Views
	@Override
	public void onDestroy()
	{
		//---release fontListAdapter
		if( fontListAdapter != null ) {
			// Drops the view-to-holder map filled by getView.
			if (fontListAdapter.viewHolders != null) {
				fontListAdapter.viewHolders.clear();
			}
		}

		//---release adViewController
		if (adViewController != null) {
			adViewController.destroy();
		}

		//---release back reference
		fontManager = null;

		//---release toast
		if (toast != null) {
			// Cancels any toast kept in the public field.
			toast.cancel();
		}

		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// Ad pausing and resuming follow the fragment lifecycle when a banner was created.
		if (adViewController != null) {
			adViewController.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (adViewController != null) {
			adViewController.resume();
		}
	}

	/**
	 * Maps 0, 1 and 2 to left, centre and right gravity; any other value leaves the current
	 * gravity unchanged.
	 */
	private void updateGravity() {
		switch (alignment) {
			case 0:
				editText.setGravity(Gravity.LEFT);
				break;
			case 1:
				editText.setGravity(Gravity.CENTER_HORIZONTAL);
				break;
			case 2:
				editText.setGravity(Gravity.RIGHT);
				break;
		}
	}

	/**
	 * Reads the tapped icon's tag as an Integer alignment; taps without an Integer tag or on the
	 * current alignment do nothing, otherwise the highlight is refreshed and gravity re-applied.
	 */
	final class AlignmentClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if (tag == null || !Integer.class.isInstance(tag)) return;

			int newAlignment = (int) tag;
			if (alignment != newAlignment) {
				alignment = newAlignment;
				actionsAdapter.selectedStyle = alignment;
				actionLayer.refresh();
				updateGravity();
			}
		}
	}

	/**
	 * One adapter serves both lists; insideMode chooses between the built-in names and fonts and
	 * the user names and fonts.
	 */
	public final class FontListAdapter extends BaseAdapter
	{
		private LayoutInflater inflater = null;
		boolean insideMode = true;
		/**
		 * Created lazily on the first inflated row; it maps each row view to its holder so
		 * recycled views can be rebound.
		 */
		ViewDataMap<ToggleItemHolder> viewHolders = null;

		FontListAdapter() {}

		@Override
		public int getCount()
		{
			if (fontManager != null) {
				if (insideMode) {
					// A missing built-in name list shows as an empty list.
					return (fontManager.fontNames != null) ? fontManager.fontNames.size() : 0;
				}
				return fontManager.getUserFontCount();
			} else {
				return 0;
			}
		}
		@Override
		public Object getItem(int position){return null;}
		@Override
		public long getItemId(int position){return 0;}
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			DebugLog.verbose("CheckPos", "position = "+position);
			ToggleItemHolder holder;
			View view;
			if (convertView == null) {
				if (inflater == null) {
					inflater = LayoutInflater.from(getActivity());
				}
				view = inflater.inflate(
					R.layout.list_item_single_line_toggle,
					parent,
					false
				);
				holder = new ToggleItemHolder(view);
				if (viewHolders == null) {
					viewHolders = new ViewDataMap<>();
				}
				viewHolders.put(view, holder);
			} else {
				view = convertView;
				// Recycled views were all inflated by this adapter, so their holder is in the map.
				holder = viewHolders.get(view);
			}

			Typeface tf = (insideMode) ?
					fontManager.getFont(position)
					:
					fontManager.getUserFont(position);
			holder.label.setTypeface(tf);
			holder.setLabel(
				(insideMode) ?
					fontManager.fontNames.get( position )
					:
					fontManager.userFontNames.get( position )
			);

			// Positions here exclude the header, so in user mode they line up directly with the
			// zero-based user index.
			boolean checked = (insideMode) ?
					(position == insideTypefaceIndex)
					:
					(position == extTypefaceIndex)
			;
			holder.setChecked(checked);

			return view;
		}
	}

	/**
	 * Uses the built-in button's selected state to decide which list was tapped, and clears the
	 * other index so that apply's preference order picks the tapped font.
	 */
	final class FontItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(
			AdapterView<?> parent,
			View view,
			int position,
			long id		
		){
			if (insideFontsButton.isSelected()) {
				insideTypefaceIndex = position;
				extTypefaceIndex = -1;
				
				editText.setTypeface( fontManager.getFont(position) );
			} else {
				DebugLog.verbose("CheckPos", "position = "+position);

				// In user mode the header sits at position 0, so tapping row 3 selects user font
				// 2.
				if (position > 0) {//position 0 is the header view
					insideTypefaceIndex = -1;
					extTypefaceIndex = position - 1;

					editText.setTypeface(fontManager.getUserFont(extTypefaceIndex));
				}
			}
			
			// Redraws the rows so that the check mark moves to the new choice.
			fontListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Implemented by the host to share its FontManager with this fragment.
	 */
	public interface FontProvider
	{
		public FontManager getFontManager();
	}

	@Override
	public void onBackPressed() {

		// Both back and apply close through here, so the list's adapter is always detached before
		// the base class handles the close.
		fontListView.setAdapter(null);

		super.onBackPressed();
	}

	@Override
	public int getCloseType() {
		return 200;
	}

	/**
	 * onFontSelected receives the edited text, alignment, resolved typeface and the original
	 * request code; onPickFolder comes from either folder button.
	 */
	public interface FontCallback {

		void onFontSelected(String text, int alignment, Typeface tf, int reqCode);

		void onPickFolder();
	}
}
