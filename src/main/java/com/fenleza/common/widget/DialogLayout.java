/*
 * Builds a vertical dialog body whose children are chosen once, in the constructor, by an integer
 * mode from 0 to 8. The choices are a title bar, a plain or scrolling message, an edit box, a
 * list, and a tap-to-check row, stacked top to bottom in the order they are added. The public
 * setters then fill or wire those views, so each one works only for modes that created its view;
 * the setters without a null check throw on other modes. Hand-picked sizes are multiplied by the
 * display's scaledDensity to get pixels.
 */
package com.fenleza.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.RoundedBorderDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

public final class DialogLayout extends LinearLayout {

	//libs
	private Context context = null;
	private android.content.res.Resources resources = null;

	//dialog layout
	private int mode = 0;
	/**
	 * Pixels per scaled unit of the default display, including the user's font scale, so the
	 * hand-picked paddings and heights below also grow with the font setting; at 2.0, a 10 becomes
	 * 20 px.
	 */
	private float scaledDensity = 0.0f;

	/**
	 * Set only in mode 7, the only title bar with an icon, so setTitleIcon needs that mode.
	 */
	private ImageView titleIcon = null;
	private TextView titleView = null;
	private TextView messageView = null;
	private LinearLayout editorContainer = null;
	private EditText editor = null;
	private ImageView editorIcon = null;
	/**
	 * Set only in mode 4; setAdapter and setOnItemClickListener need it.
	 */
	private ListView listView = null;

	/**
	 * The check row and its two views exist only in modes 5 and 6.
	 */
	private LinearLayout checkContainer = null;
	private CheckableImageView checkIcon = null;
	private CheckedTextView checkPrompt = null;

	public DialogLayout(Context context, int mode) {
		super(context);

		this.context = context;
		this.mode = mode;
		resources = getResources();
		// The metrics come from the default display rather than the resources. They must be read
		// before the switch, because every helper below sizes its views from scaledDensity.
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		scaledDensity = displayMetrics.scaledDensity;

		setOrientation(LinearLayout.VERTICAL);
		setBackgroundResource(R.color.dialog__background);

		// Any mode outside 0 to 8 leaves the layout empty apart from its background, and then
		// every setter without a null check fails.
		switch (this.mode) {
			case 0: {
				//dialog layout建立
				addTitleBar();
				addMessage();
			} break;
			case 1: {
				//dialog layout建立
				addTitleBar();
				addScrollableMessage();
			} break;
			case 2: {
				addTitleBar();
				addMessage();

				//dialog layout建立：edit text
				addEditor();
			} break;
			case 3: {
				//dialog layout建立
				addTitleBar();

				//dialog layout建立：edit text
				addEditor();
			} break;
			// The list uses the dialog color as its cache color hint, so rows drawn while
			// scrolling keep that background.
			case 4: {
				addTitleBar();

				//dialog layout建立：list view
				listView = new ListView(this.context);
				listView.setBackgroundColor(resources.getColor(R.color.dialog__background));
				listView.setCacheColorHint(resources.getColor(R.color.dialog__background));
				listView.setDivider(resources.getDrawable(R.drawable.common__divider_horizontal__light1));
				addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			} break;
			case 5: {
				//dialog layout建立
				addTitleBar();
				addScrollableMessage();

				//check box
				addCheckBox();
			} break;
			// Order matters in a vertical LinearLayout: here the check row sits between the
			// message and the edit box.
			case 6: {
				//dialog layout建立
				addTitleBar();
				addMessage();

				//check box
				addCheckBox();

				//dialog layout建立：edit text
				addEditor();
			} break;
			// Mode 7 builds its own horizontal title bar so that an icon can sit left of the title
			// text. It uses the same colors and divider as addTitleBar and adds a text shadow.
			case 7: {
				{
					LinearLayout titleBar = new LinearLayout(context);
					titleBar.setOrientation(LinearLayout.HORIZONTAL);
					titleBar.setBackgroundColor(0xfff2f2f2);
					final int height = resources.getDimensionPixelOffset(R.dimen.dialog_title_bar_height);
					addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, height));

					titleIcon = new ImageView(context);
					// With scaledDensity 2.0 this gives 10 px of padding around the icon and a 20
					// px left margin; the icon is a height-by-height square.
					final int margin = Math.round(5*scaledDensity);
					titleIcon.setPadding(margin, margin, margin, margin);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
					params.leftMargin = margin*2;
					titleBar.addView(titleIcon, params);

					titleView = new TextView(context);
					// A matching width inside the horizontal bar gives the title whatever space
					// the icon leaves.
					params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					params.setMargins(margin, 0, 0, 0);
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);
					titleView.setTextColor(0xff0090ff);
					titleView.setShadowLayer(1.0f, 1.0f, 1.0f, 0xff000000);
					titleView.setGravity(Gravity.CENTER_VERTICAL);
					titleView.setSingleLine(true);
					titleView.setEllipsize(TruncateAt.END);
					titleBar.addView(titleView, params);

					final View divider = new View(context);
					divider.setBackgroundColor(0xff0090ff);
					addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dialog_title_divider_height)));
				}
				addMessage();
			} break;
			// Mode 8 has no title, so setTitle must not be called here because titleView stays
			// null.
			case 8: {
				addMessage();
			} break;
		}
	}

	/**
	 * Adds the shared title: a single-line text strip whose height comes from a dimension and
	 * which ends long titles with an ellipsis, then a thin divider under it.
	 */
	private void addTitleBar() {
		//dialog layout建立
		titleView = new TextView(context);
		final int height = resources.getDimensionPixelSize(R.dimen.dialog_title_bar_height);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
		titleView.setBackgroundColor(0xfff2f2f2);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setTextColor(0xff0090ff);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		int sidePadding = resources.getDimensionPixelSize(R.dimen.dialog_title_label_padding_h);
		titleView.setPadding(sidePadding, 0, sidePadding, 0);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TruncateAt.END);
			// This second setPadding replaces the dimension-based padding set above, so the side
			// padding in effect is 10 scaled units, for example 30 px at 3.0.
			final int titlePadding = Math.round(10*scaledDensity);
			titleView.setPadding(titlePadding, 0, titlePadding, 0);
		addView(titleView, params);

		//分隔線
		final View divider = new View(context);
		divider.setBackgroundColor(0xff0090ff);
		addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dialog_title_divider_height)));
	}

	/**
	 * Adds a message at its natural height but at least 50 scaled units tall, so a short line
	 * still gets a usable block. A long message grows the dialog instead of scrolling.
	 */
	private void addMessage() {
		messageView = new TextView(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		messageView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
		messageView.setTextColor(0xff555555);
		messageView.setShadowLayer(1.0f, 1.0f, 1.0f, 0xffffffff);
		messageView.setGravity(Gravity.CENTER_VERTICAL);
			final int messagePaddingH = Math.round(10*scaledDensity);
			final int messagePaddingV = Math.round(10*scaledDensity);
			messageView.setPadding(messagePaddingH, messagePaddingV, messagePaddingH, messagePaddingV);
			final int messageMinHeight = Math.round(50*scaledDensity);
			messageView.setMinHeight(messageMinHeight);
		addView(messageView, params);
	}

	/**
	 * Wraps the message in a ScrollView with zero height and weight 1, so it takes only the space
	 * left after the other children. Long text then scrolls rather than pushing the mode 5 check
	 * row out of view. Unlike addMessage, the text is bold.
	 */
	private void addScrollableMessage() {
		ScrollView scrollView = new ScrollView(context);
		addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		messageView = new TextView(context);
		// ScrollView is a FrameLayout, so its child needs FrameLayout parameters.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		messageView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		messageView.setTextColor(0xff555555);
		messageView.setShadowLayer(1.0f, 1.0f, 1.0f, 0xffffffff);
		messageView.setGravity(Gravity.CENTER_VERTICAL);
			final int messagePaddingH = Math.round(10*scaledDensity);
			final int messagePaddingV = Math.round(10*scaledDensity);
			messageView.setPadding(messagePaddingH, messagePaddingV, messagePaddingH, messagePaddingV);
			final int messageMinHeight = Math.round(50*scaledDensity);
			messageView.setMinHeight(messageMinHeight);
		scrollView.addView(messageView, params);
	}

	/**
	 * Adds an edit box 40 units high, used by modes 2, 3 and 6. The container draws the rounded
	 * border and the EditText has a transparent background, so only that border frames the text.
	 */
	private void addEditor() {
		final int editorHeight = Math.round(40*scaledDensity);
		final int padding = Math.round(10*scaledDensity);
		final int gaps = Math.round(5*scaledDensity);

		editorContainer = new LinearLayout(context);
		ViewUtils.setBackground(editorContainer, new RoundedBorderDrawable());
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, editorHeight);
		params.leftMargin = padding;
		params.rightMargin = padding;
		params.topMargin = gaps;
		params.bottomMargin = gaps;
		addView(editorContainer, params);

		editor = new EditText(context);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, editorHeight);
		editor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		editor.setTypeface(Typeface.DEFAULT_BOLD);
		editor.setTextColor(Color.BLACK);
		editor.setPadding(padding, 0, padding, 0);
		editor.setBackgroundColor(Color.TRANSPARENT);
		editor.setCursorVisible(true);
		editorContainer.addView(editor, params);
	}

	/**
	 * Needs a mode with an editor (2, 3 or 6), because editor is used without a null check.
	 */
	public final void setEditorSingleLine(boolean enabled) {
		editor.setSingleLine(enabled);
	}

	public final void setEditorHint(String hint) {
		if (editor != null) {
			editor.setHint(hint);
		}
	}

	public final void setEditorHint(int resId) {
		if (editor != null) {
			editor.setHint(resId);
		}
	}

	/**
	 * Shows or hides the whole bordered box, not just the text field. When shown, it moves focus
	 * into the field so typing can start at once. Modes without an editor ignore the call.
	 */
	public final void setEditorVisibility(int visibility) {
		if (editorContainer != null) {
			editorContainer.setVisibility(visibility);
			if (visibility == View.VISIBLE) {
				editor.requestFocus();
			}
		}
		if (editorIcon != null) {
			editorIcon.setVisibility(visibility);
		}
	}

	/**
	 * Adds a tappable row made of a 50-unit square check icon and a prompt that fills the rest. A
	 * click on the row flips the icon and copies its state to the prompt.
	 */
	private void addCheckBox() {
		//條狀容器
		final int height = Math.round(50*scaledDensity);
		checkContainer = new LinearLayout(context);
		checkContainer.setOrientation(LinearLayout.HORIZONTAL);
		checkContainer.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

		//核取圖示
		checkIcon = new CheckableImageView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
		checkContainer.addView(checkIcon, params);

		final IconStateDrawable normal = new IconStateDrawable(new CheckIcon(0xffaaaaaa), new CheckIcon(Color.WHITE), new CheckIcon(Color.WHITE), 0.7f, 0.6f, 0.7f);
		final IconStateDrawable checked = new IconStateDrawable(new CheckIcon(0xff0090ff), new CheckIcon(Color.WHITE), new CheckIcon(Color.WHITE), 0.7f, 0.6f, 0.7f);
		checkIcon.setDrawables(normal, checked);

		//核取區域提示
		checkPrompt = new CheckedTextView(context);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		checkPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		checkPrompt.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
		// This color state list reads the checked state, which is why each click calls setChecked
		// on the prompt.
		checkPrompt.setTextColor(resources.getColorStateList(R.color.common_selector__normal_gray_a__pressed_white__checked_ff0090ff));
		checkPrompt.setGravity(Gravity.CENTER_VERTICAL);
		{
			final int minHeight = Math.round(50*scaledDensity);
			checkPrompt.setMinHeight(minHeight);
		}
		checkContainer.addView(checkPrompt, params);
		{
			final int padding_right = Math.round(10*scaledDensity);
			checkPrompt.setPadding(0, 0, padding_right, 0);
		}
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(checkContainer, params);

		//checkbox點擊事件
		checkContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				checkIcon.toggle();
				checkPrompt.setChecked(checkIcon.isChecked());
				checkIcon.invalidate();
				checkPrompt.invalidate();
			}
		});
	}

	/**
	 * Replaces the row's click listener. The replacement repeats the toggle before calling the
	 * given listener, so the new checked state is already set when that listener runs. Needs mode
	 * 5 or 6.
	 */
	public final void setOnCheckBoxClickListener(final android.view.View.OnClickListener listener) {
		checkContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				checkIcon.toggle();
				checkPrompt.setChecked(checkIcon.isChecked());
				checkIcon.invalidate();
				checkPrompt.invalidate();
				listener.onClick(v);
			}
		});
	}

	public final void setTitleIcon(Drawable drawable) {
		titleIcon.setImageDrawable(drawable);
	}

	public final void setTitle(int resId) {
		titleView.setText(resId);
	}

	public final void setTitle(String title) {
		titleView.setText(title);
	}

	public final void setMessage(int resId) {
		messageView.setText(resId);
	}

	public final void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * Returns the text with surrounding whitespace trimmed, so text of only blanks yields an empty
	 * string, as does a mode with no editor.
	 */
	public final String getEditorContent() {
		if (editor != null) {
			return editor.getText().toString().trim();
		} else {
			return "";
		}
	}

	/**
	 * Places the cursor after the new text; content must not be null, because its length is read.
	 */
	public final void setEditorContent(String content) {
		if (editor != null) {
			editor.setText(content);
			editor.setSelection(content.length());
		}
	}

	public final void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	/**
	 * Wraps the listener so the given dialog is dismissed first and the item click is forwarded
	 * afterwards. Pass null to keep the dialog open. Needs mode 4.
	 */
	public final void setOnItemClickListener(final AdapterView.OnItemClickListener listener, final Dialog dialog) {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (dialog != null) {
					dialog.dismiss();
				}//if

				listener.onItemClick(parent, view, position, id);
			}
		});
	}

	/**
	 * Needs mode 5 or 6, where the check row exists.
	 */
	public final void setCheckPrompt(String prompt) {
		checkPrompt.setText(prompt);
	}

	public final void setCheckPrompt(int resId) {
		checkPrompt.setText(resId);
	}
}
