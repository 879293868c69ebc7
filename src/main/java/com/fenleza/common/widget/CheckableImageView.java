/*
 * An ImageView that keeps a checked flag and shows one of two drawables depending on that flag.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Checkable;
import android.widget.ImageView;

public final class CheckableImageView extends ImageView implements Checkable {
  private boolean checked = false;

  public CheckableImageView(final Context context) {
    super(context);
    this.checked = false;
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    // Before setDrawables is called, both drawables are null, so changing the state clears the
    // image.
    setImageDrawable(this.checked ? this.checkedDrawable : this.uncheckedDrawable);
  }
  private Drawable uncheckedDrawable = null;
  private Drawable checkedDrawable = null;
  public void setDrawables(final Drawable uncheckedDrawable, final Drawable checkedDrawable) {
    this.uncheckedDrawable = uncheckedDrawable;
    this.checkedDrawable   = checkedDrawable;
    // This always shows the unchecked drawable, whatever the flag is. After this call, a view that
    // was checked shows the wrong image until setChecked runs again.
    setImageDrawable(this.uncheckedDrawable);
  }

  @Override
  public boolean isChecked() {
    return this.checked;
  }

  @Override
  public void toggle() {
    // Toggling goes through setChecked so that the image changes along with the flag.
    setChecked(!isChecked());
  }
}
