/*
 * Hosts a native ad inside a layout template chosen by a styleable attribute. A constructor that
 * receives attributes calls loadAttributes, which reads the template id and inflates that template
 * into this frame. onFinishInflate then looks up the asset views by id and caches them in the
 * public fields. setNativeAd fills those views from a UnifiedNativeAd and registers them with the
 * UnifiedNativeAdView, while setStyles stores a TemplateStyles and applyStyles overlays its
 * colours, typefaces and sizes. Both methods work on the cached fields, so they must run after
 * inflation.
 */
package com.dorsavio.girlfriends.AdsWithAdmobNative;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorsavio.girlfriends.prankchat.R;

import unnamed.TemplateStyleable;
import unnamed.TemplateStyles;

public class TemplateView extends FrameLayout {

  /**
   * Set by setStyles; applyStyles reads it without a null check, so it must be assigned before
   * applyStyles runs.
   */
  public TemplateStyles styles;
  /**
   * Default template, kept when the layout attribute is absent; loadAttributes inflates whatever
   * id this holds after reading the attributes.
   */
  public int templateLayoutId = R.layout.ads_gnt_medium_template_view;
  /**
   * Replaced by the attribute at index 0 when that attribute is present, otherwise keeps this
   * default.
   */
  public int cornerRadius = 120;

  public UnifiedNativeAdView nativeAdView;
  public TextView primaryView;
  public TextView secondaryView;
  public TextView bodyView;
  public RatingBar ratingBar;
  public Button callToActionView;
  public ImageView iconView;
  public MediaView mediaView;
  public LinearLayout backgroundView;

    //rappresenta una vista personalizzata per visualizzare un'inserzione nativa di Google AdMob.
    public TemplateView(Context context) {
      // Only the frame is created here: no attributes are read and no template is inflated, so the
      // view fields stay null unless assigned some other way.
      super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflates the template during construction, so its children already exist when
      // onFinishInflate looks them up.
      loadAttributes(context, attrs);
    }

  public TemplateView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadAttributes(context, attrs);
  }

  @SuppressLint("NewApi")
  public TemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    loadAttributes(context, attrs);
  }

  public UnifiedNativeAdView getNativeAdView() {
    return nativeAdView;
  }

  /**
   * Maps the current template id back to a name; any id other than the two known layouts yields an
   * empty string, e.g. a custom layout passed through the attribute gives "".
   */
  public String getTemplateTypeName() {
    if (templateLayoutId == R.layout.ads_gnt_medium_template_view) {
      return "medium_template";
    } else if (templateLayoutId == R.layout.ads_gnt_small_template_view) {
      return "small_template";
    } else {
      return "";
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    //recupero le view
    nativeAdView = findViewById(R.id.native_ad_view);
    primaryView = findViewById(R.id.primary);
    secondaryView = findViewById(R.id.secondary);
    bodyView = findViewById(R.id.body);
    ratingBar = findViewById(R.id.rating_bar);
    // Makes the stars display-only. This call dereferences the lookup result, so every template
    // used must contain a rating_bar view or onFinishInflate throws a NullPointerException.
    ratingBar.setEnabled(false);
    callToActionView = findViewById(R.id.cta);
    iconView = findViewById(R.id.icon);
    mediaView = findViewById(R.id.media_view);
    backgroundView = findViewById(R.id.background);
  }

  /**
   * Stores the styles and applies them at once, so passing null fails inside applyStyles.
   */
  public void setStyles(TemplateStyles styles) {
    this.styles = styles;
    applyStyles();
  }

  /**
   * Fills the cached views from the ad and registers them with nativeAdView; the ad itself is
   * attached only at the end, once every filled view is registered.
   */
  public void setNativeAd(UnifiedNativeAd nativeAd) {

    // The secondary line shows one source. A store-only ad registers it as the store view with the
    // store name. An ad with an advertiser registers it as the advertiser view and shows the
    // advertiser, even when a store is also set. Otherwise it shows an empty string. E.g. store
    // "A" with advertiser "B" shows "B".
    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    String cta = nativeAd.getCallToAction();
    Double starRating = nativeAd.getStarRating();
    NativeAd.Image icon = nativeAd.getIcon();
    //setta pulsanti call to action nativeAdView
    nativeAdView.setCallToActionView(callToActionView);
    nativeAdView.setHeadlineView(primaryView);
    nativeAdView.setMediaView(mediaView);
    // Reset because an earlier call with a star rating may have left this view hidden.
    secondaryView.setVisibility(VISIBLE);
    //store only o no
    if (isStoreOnly(nativeAd)) {
      nativeAdView.setStoreView(secondaryView);
    } else if (!TextUtils.isEmpty(advertiser)) {

      nativeAdView.setAdvertiserView(secondaryView);
      store = advertiser;
    } else {
      store = "";
    }

    primaryView.setText(headline);
    callToActionView.setText(cta);

    //  Set the secondary view to be the star rating if available, o se no è disponibile lo nascondeiamo con  GONE
    if (starRating != null && starRating > 0) {
      // Reached for a positive rating, which takes the secondary line's place: the text is hidden
      // and the bar shows the value on a scale with maximum 5, e.g. 4.5 fills four and a half
      // stars. A null or zero rating shows the store or advertiser text instead.
      secondaryView.setVisibility(View.GONE);
      ratingBar.setVisibility(View.VISIBLE);
      ratingBar.setMax(5);
      ratingBar.setRating(starRating.floatValue());
      nativeAdView.setStarRatingView(ratingBar);
    } else {
      secondaryView.setText(store);
      secondaryView.setVisibility(View.VISIBLE);
      ratingBar.setVisibility(View.GONE);
    }

    // Hidden, rather than left showing an earlier ad's image, when this ad has no icon.
    if (icon != null) {
      iconView.setVisibility(VISIBLE);
      iconView.setImageDrawable(icon.getDrawable());
    } else {
      iconView.setVisibility(GONE);
    }

    // Templates without a body view skip both the body text and its registration.
    if (bodyView != null) {
      bodyView.setText(body);
      nativeAdView.setBodyView(bodyView);
    }

    nativeAdView.setNativeAd(nativeAd);
  }
//metodo degli stili
  public final void applyStyles() {
    // Overlays each set style onto the cached views. A null drawable or typeface, a colour of 0 or
    // a size of 0 or less counts as unset, and that view keeps its template look. Null views are
    // skipped, except backgroundView, which must exist whenever a main background is set.
    ColorDrawable mainBackground = styles.getMainBackgroundColor();

    // The main background goes on the container and the three text views first; the per-view
    // backgrounds applied further down override it, e.g. main red with a blue primary background
    // leaves the headline blue and the others red.
    if (mainBackground != null) {
      backgroundView.setBackground(mainBackground);

      if (primaryView != null) {
        primaryView.setBackground(mainBackground);
      }

      if (secondaryView != null) {
        secondaryView.setBackground(mainBackground);
      }

      if (bodyView != null) {
        bodyView.setBackground(mainBackground);
      }
    }

    Typeface primaryTypeface = styles.getPrimaryTextTypeface();

    if (primaryTypeface != null && primaryView != null) {
      primaryView.setTypeface(primaryTypeface);
    }

    Typeface secondaryTypeface = styles.getSecondaryTextTypeface();

    if (secondaryTypeface != null && secondaryView != null) {
      secondaryView.setTypeface(secondaryTypeface);
    }

    Typeface bodyTypeface = styles.getBodyTextTypeface();

    if (bodyTypeface != null && bodyView != null) {
      bodyView.setTypeface(bodyTypeface);
    }

    Typeface callToActionTypeface = styles.getCallToActionTextTypeface();

    if (callToActionTypeface != null && callToActionView != null) {
      callToActionView.setTypeface(callToActionTypeface);
    }

    int primaryTextColor = styles.getPrimaryTextColor();

    if (primaryTextColor != 0 && primaryView != null) {
      primaryView.setTextColor(primaryTextColor);
    }

    int secondaryTextColor = styles.getSecondaryTextColor();

    if (secondaryTextColor != 0 && secondaryView != null) {
      secondaryView.setTextColor(secondaryTextColor);
    }

    int bodyTextColor = styles.getBodyTextColor();

    if (bodyTextColor != 0 && bodyView != null) {
      bodyView.setTextColor(bodyTextColor);
    }

    int callToActionTextColor = styles.getCallToActionTextColor();

    if (callToActionTextColor != 0 && callToActionView != null) {
      callToActionView.setTextColor(callToActionTextColor);
    }

    float callToActionTextSize = styles.getCallToActionTextSize();

    if (callToActionTextSize > 0 && callToActionView != null) {
      // TextView.setTextSize(float) reads the value in scaled pixels (sp).
      callToActionView.setTextSize(callToActionTextSize);
    }

    float primaryTextSize = styles.getPrimaryTextSize();

    if (primaryTextSize > 0 && primaryView != null) {
      primaryView.setTextSize(primaryTextSize);
    }

    float secondaryTextSize = styles.getSecondaryTextSize();

    if (secondaryTextSize > 0 && secondaryView != null) {
      secondaryView.setTextSize(secondaryTextSize);
    }

    float bodyTextSize = styles.getBodyTextSize();

    if (bodyTextSize > 0 && bodyView != null) {
      bodyView.setTextSize(bodyTextSize);
    }

    ColorDrawable callToActionBackground = styles.getCallToActionBackgroundColor();

    if (callToActionBackground != null && callToActionView != null) {
      callToActionView.setBackground(callToActionBackground);
    }

    ColorDrawable primaryBackground = styles.getPrimaryTextBackgroundColor();//colore di sfondo vista primaria
    if (primaryBackground != null && primaryView != null) {
      primaryView.setBackground(primaryBackground);
    }

    ColorDrawable secondaryBackground = styles.getSecondaryTextBackgroundColor();//colore di sfondo vista secondaria
    if (secondaryBackground != null && secondaryView != null) {
      secondaryView.setBackground(secondaryBackground);
    }

    ColorDrawable bodyBackground = styles.getBodyBackgroundColor();//colore di sfondo vista body
    if (bodyBackground != null && bodyView != null) {
      bodyView.setBackground(bodyBackground);
    }

    // Typefaces and sizes can change the views' measured size, so the view is redrawn and laid out
    // again.
    invalidate();
    requestLayout();
  }

  /**
   * True only when the store is non-empty and the advertiser is null or empty; TextUtils.isEmpty
   * treats null and "" alike.
   */
  public final boolean isStoreOnly(UnifiedNativeAd nativeAd) {
    //verifica che lo store non sia vuoto e l'advertiser sia vuoto
    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
  }

  public final void loadAttributes(Context context, AttributeSet attrs) {
    // Reads this view's styleable attributes with no default style attribute or resource.
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, TemplateStyleable.TemplateView, 0, 0);

    try {
      // Index 1 holds the template layout and index 0 the corner value; each falls back to the
      // field's current value when unset.
      templateLayoutId = attributes.getResourceId(1,
          templateLayoutId);
      cornerRadius = attributes.getResourceId(0,
          cornerRadius);
    } finally {
      // Recycled in finally so the TypedArray is released even if reading it fails.
      attributes.recycle();
    }
    //rappresenta una classe nel sistema di gestione delle risorse di Android che viene utilizzata per creare oggetti View a partire da un file di layout XML
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Because a parent is given, the template's root is attached as a child of this frame.
    inflater.inflate(templateLayoutId, this);
  }
}
