/*
 * Gives typed access to the views of the activity_cast_photo layout. Callers either use an inflate
 * method, which inflates the layout and hands its root to bind, or call bind on a root they
 * already hold. bind looks up sixteen children by id and passes them, with the root, to the
 * private constructor. Because bind throws instead of returning when any lookup fails, every field
 * of an instance it returns is non-null, and since all fields are final they never change
 * afterwards.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsBannerView;
import com.melrovik.max.MaxNativeAdBannerView;

public final class ActivityCastPhotoBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. bind casts the view it is given
   * to ConstraintLayout, so a root of any other type fails with ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose id is the lower-case, underscore form of its name,
   * e.g. R.id.btn_fast for btnFast and R.id.rcl_queue_image for rclQueueImage. Ids already in
   * camel case, such as textView22 or nativeAdMediumViewMax, carry over unchanged.
   */
  @NonNull
  public final AppCompatImageView btnFast;

  @NonNull
  public final AppCompatImageView btnRewin;

  @NonNull
  public final AppCompatImageView btnShowimage;

  @NonNull
  public final AppCompatImageView btnStop;

  @NonNull
  public final ConstraintLayout ctads;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icCasting;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Both banner fields, of two different types, are required: a layout lacking either id makes
   * bind throw rather than leave the field empty.
   */
  @NonNull
  public final NativeAdsBannerView nativeAdMediumView;

  @NonNull
  public final MaxNativeAdBannerView nativeAdMediumViewMax;

  @NonNull
  public final RecyclerView rclQueueImage;

  @NonNull
  public final AppCompatImageView rotate;

  @NonNull
  public final LinearLayoutCompat textView22;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only way to get an instance. The constructor just stores what it is
   * given, so the non-null guarantee rests on bind's checks and on the argument order in bind
   * matching this parameter order.
   */
  private ActivityCastPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFast, @NonNull AppCompatImageView btnRewin,
      @NonNull AppCompatImageView btnShowimage, @NonNull AppCompatImageView btnStop,
      @NonNull ConstraintLayout ctads, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icCasting, @NonNull ConstraintLayout layoutImage,
      @NonNull ConstraintLayout layoutTitle, @NonNull NativeAdsBannerView nativeAdMediumView,
      @NonNull MaxNativeAdBannerView nativeAdMediumViewMax, @NonNull RecyclerView rclQueueImage,
      @NonNull AppCompatImageView rotate, @NonNull LinearLayoutCompat textView22,
      @NonNull AppCompatTextView txtTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnFast = btnFast;
    this.btnRewin = btnRewin;
    this.btnShowimage = btnShowimage;
    this.btnStop = btnStop;
    this.ctads = ctads;
    this.icBack = icBack;
    this.icCasting = icCasting;
    this.layoutImage = layoutImage;
    this.layoutTitle = layoutTitle;
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.rclQueueImage = rclQueueImage;
    this.rotate = rotate;
    this.textView22 = textView22;
    this.txtTitle = txtTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the exact view bind received, typed as ConstraintLayout; every public field lies
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so no parent turns the root's own
   * layout attributes into layout params.
   */
  @NonNull
  public static ActivityCastPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater returns the parent instead of
    // the inflated root, and bind needs the root. A given parent still supplies layout params for
    // the root; attaching, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.activity_cast_photo, parent, false);
    // A true attachToParent needs a non-null parent; with parent null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id in id, so breaking out of this labeled block skips the
    // return and leaves id naming the lookup that failed. Lookups run in field order and stop at
    // the first miss: with btn_stop and viewpager both absent, only btn_stop is reported.
    missingId: {
      id = R.id.btn_fast;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none matches; each null check turns that into a break.
      AppCompatImageView btnFast = ViewBindings.findChildViewById(rootView, id);
      if (btnFast == null) {
        break missingId;
      }

      id = R.id.btn_rewin;
      AppCompatImageView btnRewin = ViewBindings.findChildViewById(rootView, id);
      if (btnRewin == null) {
        break missingId;
      }

      id = R.id.btn_showimage;
      AppCompatImageView btnShowimage = ViewBindings.findChildViewById(rootView, id);
      if (btnShowimage == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.ctads;
      ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
      if (ctads == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_casting;
      AppCompatImageView icCasting = ViewBindings.findChildViewById(rootView, id);
      if (icCasting == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumView;
      NativeAdsBannerView nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumViewMax;
      MaxNativeAdBannerView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumViewMax == null) {
        break missingId;
      }

      id = R.id.rcl_queue_image;
      RecyclerView rclQueueImage = ViewBindings.findChildViewById(rootView, id);
      if (rclQueueImage == null) {
        break missingId;
      }

      id = R.id.rotate;
      AppCompatImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.textView22;
      LinearLayoutCompat textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view.
      return new ActivityCastPhotoBinding((ConstraintLayout) rootView, btnFast, btnRewin,
          btnShowimage, btnStop, ctads, icBack, icCasting, layoutImage, layoutTitle,
          nativeAdMediumView, nativeAdMediumViewMax, rclQueueImage, rotate, textView22, txtTitle,
          viewpager);
    }
    // getResourceName gives the package-qualified name, e.g.
    // "com.telrivik.castscreenv2:id/btn_fast" when btn_fast is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that handles failures from bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
