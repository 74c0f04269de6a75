/*
 * A title bar built on FrameLayout. Its constructor reads styled attributes once, inflates a
 * layout that holds a ThemeView plus title and subtitle text views, and then sets up the title,
 * padding, left view and background. It also picks one right-view variant by rightViewType and
 * adds a bottom divider. The rightViewType chosen at construction also decides what the later
 * setters, getRightView and click routing act on. Click listeners are attached only when
 * setOnThemeViewClickListener walks the view tree. Span clicks and icon clicks reach that same
 * listener through SpanClick and IconViewClick.
 */
package com.garrenex.logic.coms.widgets.themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.coms.spannable.BaseSpannableText;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.libsdk.utils.SpannableUtils;
import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.events.OnThemeViewClickListener;
import com.garrenex.logic.coms.widgets.CornerMarkTextView;
import com.garrenex.logic.coms.widgets.icons.OnIconViewClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class ThemeTextView extends FrameLayout {

    /**
     * Filled in only after the constructor inflates the layout, because its lookups by id need
     * those views to exist.
     */
    private ViewHolder holder;

    private boolean isShowBottomLine;
    private int bottomLineColor;
    /**
     * In pixels. Used both as the ThemeView height and as the top margin of the bottom line, so
     * the line sits directly under the bar.
     */
    private float titleBarHeight;
    private CharSequence title;
    private float titleSize;
    private int titleColor;
    private boolean isTitleBold;
    /**
     * 1 centres the title, 2 aligns it right, and any other value aligns it left; all three cases
     * are vertically centred.
     */
    private int titleGravity;
    private String leftViewText;
    private int leftViewTextColor;
    private float leftViewTextSize;
    /**
     * 0 uses the right text view already inside ThemeView, 1 inflates a Button, 2 inflates an
     * ImageButton, and 3 inflates rightCostomView; any other value adds no right view.
     */
    private int rightViewType;
    private String rightViewText;
    private int rightViewTextColor;
    private int rightViewBackgroundResource;
    private int rightViewImageResource;
    private int rightCostomView;
    /**
     * A non-zero backgroundResource takes precedence over backgroundColor in the constructor.
     */
    private int backgroundColor;
    private int backgroundResource;

    /**
     * Fallback for any side whose own padding value is not positive.
     */
    private float padding;
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    /**
     * Shared by bindRightButtonView and setRightViewText; each of those calls replaces its span
     * listener with a new SpanClick.
     */
    private BaseSpannableText spannableText = new BaseSpannableText();

    /**
     * Read as sp for the default left text size, and passed unconverted to the right text view's
     * setTextSize.
     */
    private int defTextSize = 16;
    private OnThemeViewClickListener onThemeViewClickListener;

    /**
     * 1 shows the subtitle and 3 adds a centre image with text; other values leave the inflated
     * centre views untouched. setShowSubtitle rewrites this to 1 or 0.
     */
    private int titleType;
    private String subTitle;
    private float subTitleSize;
    private int subTitleColor;
    private int centerImageResource;
    private float centerImageSize;

    /**
     * Kept so that setRightViewText can rebuild the button's spannable text from the same
     * attributes used at construction.
     */
    private AttributeSet attrs;

    private String centerImageText;
    private float centerImageTextSize;
    private int centerImageTextColor;

    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.attrs = attrs;
        // Every attribute is read from this array before it is recycled, so any new attribute must
        // be read above the recycle call.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThemeTextView);

        // getDimension returns pixels, so all sizes stored below are already in pixels.
        titleBarHeight = typedArray.getDimension(R.styleable.ThemeTextView_ttv_titleBarHeight, PixelUtils.dip2px(context, 44.0F));
        title = typedArray.getString(R.styleable.ThemeTextView_ttv_title);
        titleSize = typedArray.getDimension(R.styleable.ThemeTextView_ttv_titleSize, PixelUtils.sp2px(context, 18.0F));
        titleColor = typedArray.getColor(R.styleable.ThemeTextView_ttv_titleColor, Color.parseColor("#041d29"));
        isTitleBold = typedArray.getBoolean(R.styleable.ThemeTextView_ttv_isTitleBold, false);
        titleGravity = typedArray.getInt(R.styleable.ThemeTextView_ttv_titleGravity, 1);
        isShowBottomLine = typedArray.getBoolean(R.styleable.ThemeTextView_ttv_isShowBottomLine, false);
        bottomLineColor = typedArray.getColor(R.styleable.ThemeTextView_ttv_bottomLineColor, Color.parseColor("#f8f8f8"));
        leftViewText = typedArray.getString(R.styleable.ThemeTextView_ttv_leftViewText);
        rightViewType = typedArray.getInt(R.styleable.ThemeTextView_ttv_rightViewType, 0);
        rightViewText = typedArray.getString(R.styleable.ThemeTextView_ttv_rightViewText);
        rightViewBackgroundResource = typedArray.getResourceId(R.styleable.ThemeTextView_ttv_rightViewBackgroundResource, 0);
        rightCostomView = typedArray.getResourceId(R.styleable.ThemeTextView_ttv_rightCostomView, 0);
        // Default is opaque white.
        backgroundColor = typedArray.getColor(R.styleable.ThemeTextView_ttv_backgroundColor, 0xFFFFFFFF);
        backgroundResource = typedArray.getResourceId(R.styleable.ThemeTextView_ttv_backgroundResource, 0);
        rightViewImageResource = typedArray.getResourceId(R.styleable.ThemeTextView_ttv_rightViewImageResource, 0);
        padding = typedArray.getDimension(R.styleable.ThemeTextView_ttv_padding, 0);
        paddingLeft = typedArray.getDimension(R.styleable.ThemeTextView_ttv_paddingLeft, 0);
        paddingTop = typedArray.getDimension(R.styleable.ThemeTextView_ttv_paddingTop, 0);
        paddingRight = typedArray.getDimension(R.styleable.ThemeTextView_ttv_paddingRight, 0);
        paddingBottom = typedArray.getDimension(R.styleable.ThemeTextView_ttv_paddingBottom, 0);
        leftViewTextColor = typedArray.getColor(R.styleable.ThemeTextView_ttv_leftViewTextColor, Color.parseColor("#041d29"));
        leftViewTextSize = typedArray.getDimension(R.styleable.ThemeTextView_ttv_leftViewTextSize, PixelUtils.sp2px(context, defTextSize));
        rightViewTextColor = typedArray.getColor(R.styleable.ThemeTextView_ttv_rightViewTextColor, Color.parseColor("#041d29"));
        titleType = typedArray.getInt(R.styleable.ThemeTextView_ttv_titleType, 0);
        subTitle = typedArray.getString(R.styleable.ThemeTextView_ttv_subTitle);
        centerImageResource = typedArray.getResourceId(R.styleable.ThemeTextView_ttv_centerImageResource, 0);
        subTitleSize = typedArray.getDimension(R.styleable.ThemeTextView_ttv_subTitleSize, PixelUtils.sp2px(context, 12.0F));
        subTitleColor = typedArray.getColor(R.styleable.ThemeTextView_ttv_subTitleColor, Color.GRAY);


        centerImageText = typedArray.getString(R.styleable.ThemeTextView_ttv_centerImageText);
        centerImageSize = typedArray.getDimension(R.styleable.ThemeTextView_ttv_centerImageSize, PixelUtils.dip2px(context, 32.0F));
        centerImageTextSize = typedArray.getDimension(R.styleable.ThemeTextView_ttv_centerImageTextSize, PixelUtils.dip2px(context, 14.0F));
        centerImageTextColor = typedArray.getColor(R.styleable.ThemeTextView_ttv_centerImageTextColor, Color.parseColor("#041d29"));

        typedArray.recycle();


        // Attaches the layout to this view. The ViewHolder built next looks views up by id, so it
        // must come after this line.
        View.inflate(context, R.layout.cl_title_bar_text_btn_view, this);
        holder = new ViewHolder();

        // Title and centre views are configured before the right views and the background are
        // applied.
        bindCenterViews();

        bindPaddings();

        holder.themeViewTv.setLeftViewText(leftViewText);
        holder.themeViewTv.setLeftViewTextColor(leftViewTextColor);
        // The default is a non-zero converted size, so this is skipped only when the attribute is
        // explicitly zero or negative.
        if (leftViewTextSize > 0) {
            holder.themeViewTv.setLeftViewTextSize(leftViewTextSize);
        }


        // Uses the attrs field saved at the top of the constructor, so it must run after that
        // assignment.
        setRightViews(context);

        if (backgroundResource == 0) {
            holder.themeViewTv.setThemeBackgroundColor(backgroundColor);
        } else {
            holder.themeViewTv.setThemeBackgroundResource(backgroundResource);
        }
        // Runs last because it sets this view's own layout params and appends the divider after
        // the inflated children.
        drawBottomLine();
    }

    private void bindCenterViews() {
        holder.titleTv.setText(title);
        // The size is already in pixels, so the PX unit prevents it from being scaled a second
        // time.
        holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        holder.titleTv.setTextColor(titleColor);
        // Bolding goes through the paint's fake-bold flag, so the typeface the layout gave the
        // title is kept.
        TextPaint paint = holder.titleTv.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(isTitleBold);
        }

        switch (titleGravity) {
            case 1:
                holder.titleTv.setGravity(Gravity.CENTER);
                break;
            case 2:
                holder.titleTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            default:
                holder.titleTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
        }

        // Type 1 only makes the subtitle visible and styles it; the subtitle view otherwise keeps
        // its inflated visibility.
        if (titleType == 1) {
            holder.subTitleTv.setVisibility(VISIBLE);
            holder.subTitleTv.setText(subTitle);
            holder.subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
            holder.subTitleTv.setTextColor(subTitleColor);
        } else if (titleType == 3) {

            int imageSizeInt;
            // The attribute defaults to 32dp, so the fallback applies only when a non-positive
            // size was set explicitly.
            if (centerImageSize > 0) {
                imageSizeInt = (int) centerImageSize;
            } else {
                imageSizeInt = PixelUtils.dip2px(getContext(), 32.0F);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSizeInt, imageSizeInt);

            View view = View.inflate(getContext(), R.layout.cl_title_bar_image_text_view, null);
            RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.cl_theme_image_iv);
            roundedImageView.setImageResource(centerImageResource);
            roundedImageView.setLayoutParams(layoutParams);
            // A radius of half the side turns the square image into a circle; for example, 64 px
            // gives radius 32, and integer division makes 65 px give 32 as well.
            roundedImageView.setCornerRadius(imageSizeInt / 2);

            TextView textView = (TextView) view.findViewById(R.id.cl_theme_image_text_iv);
            textView.setText(centerImageText);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerImageTextSize);
            textView.setTextColor(centerImageTextColor);

            // The image and text view is built from a separate layout and handed to ThemeView as
            // its centre content.
            holder.themeViewTv.addOrUpdateCenterView(view);

        }
    }

    public void setTitleColor(int color) {
        holder.titleTv.setTextColor(color);
        titleColor = color;
    }

    public void setSubTitleColor(int color) {
        holder.subTitleTv.setTextColor(color);
        subTitleColor = color;
    }

    public void setActionBarBackgroundColor(int color) {
        holder.themeViewTv.setThemeBackgroundColor(color);
        backgroundColor = color;
    }

    /**
     * Only records the id; the constructor's choice between colour and resource is not re-run.
     */
    public void setActionBarBackgroundResource(int resId) {
        holder.themeViewTv.setThemeBackgroundResource(resId);
        backgroundResource = resId;
    }

    private void bindPaddings() {
        // A positive per-side value wins over padding. For example, padding 8, paddingLeft 0 and
        // paddingTop 4 give left 8 and top 4. The int cast drops fractional pixels.
        int left = (int) (paddingLeft > 0 ? paddingLeft : padding);
        int top = (int) (paddingTop > 0 ? paddingTop : padding);
        int right = (int) (paddingRight > 0 ? paddingRight : padding);
        int bottom = (int) (paddingBottom > 0 ? paddingBottom : padding);
        holder.themeViewTv.setThemePadding(left, top, right, bottom);
    }

    private void setRightViews(Context context) {
        // Type 0 binds the existing right view. Types 1 and 2 inflate a layout, bind it, and hand
        // it to ThemeView. Type 3 inflates the custom layout with no binding.
        if (rightViewType == 0) {
            bindRightTextView();
        } else if (rightViewType == 1) {
            View view = View.inflate(context, R.layout.cl_title_bar_right_button_view, null);
            bindRightButtonView(view, attrs);
            holder.themeViewTv.addOrUpdateRightView(view);
        } else if (rightViewType == 2) {
            View view = View.inflate(context, R.layout.cl_title_bar_right_image_button_view, null);
            bindRightImageButtonView(view, attrs);
            holder.themeViewTv.addOrUpdateRightView(view);
        } else if (rightViewType == 3) {
            View view = View.inflate(context, rightCostomView, null);
            holder.themeViewTv.addOrUpdateRightView(view);
        }
    }

    /**
     * Recursively walks every descendant of parent, but not parent itself. It returns at once when
     * no listener is set, so calling it earlier does nothing. Only children with an id that are
     * clickable get a listener, and setOnClickListener replaces any listener they already had.
     * Views added after the walk are not covered until it runs again.
     */
    private void bindClicks(ViewGroup parent) {
        if (onThemeViewClickListener == null) return;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (childView.getId() != View.NO_ID && childView.isClickable()) {
                childView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // rightViewType and rightViewText are read when the click happens, not
                        // when the listener is attached, so later setter calls change how clicks
                        // are routed.
                        int viewId = v.getId();
                        // right text with clickable spans reports its clicks through SpanClick/IconViewClick
                        if (rightViewType == 0) {
                            if (viewId == R.id.title_bar_left_itv) {
                                onThemeViewClickListener.onThemeViewClick(v, viewId, ActionType.leftView, "");
                            } else {
                                // Text such as "Save" is reported as a rightView click with an
                                // empty value; text containing the marker is skipped here.
                                if (TextUtils.isEmpty(rightViewText) || !rightViewText.contains("clickable")) {
                                    onThemeViewClickListener.onThemeViewClick(v, viewId, ActionType.rightView, "");
                                }
                            }
                        } else if (rightViewType == 1) {
                            if (viewId == R.id.title_bar_left_itv) {
                                onThemeViewClickListener.onThemeViewClick(v, viewId, ActionType.leftView, "");
                            } else {
                                if (TextUtils.isEmpty(rightViewText) || !rightViewText.contains("clickable")) {
                                    onThemeViewClickListener.onThemeViewClick(v, viewId, ActionType.rightView, "");
                                }
                            }
                        } else if (rightViewType == 2) {
                            if (viewId == R.id.title_bar_left_itv) {
                                onThemeViewClickListener.onThemeViewClick(v, viewId, ActionType.leftView, "");
                            } else {
                                if (TextUtils.isEmpty(rightViewText) || !rightViewText.contains("clickable")) {
                                    onThemeViewClickListener.onThemeViewClick(v, viewId, ActionType.rightView, "");
                                }
                            }
                        } else {
                            // For type 3 and any other value, every click, including the left
                            // view's, is reported as custom.
                            onThemeViewClickListener.onThemeViewClick(v, viewId, ActionType.custom, "");
                        }
                    }
                });
            }

            // Recurses into every ViewGroup, whether or not it was itself given a listener.
            if (childView instanceof ViewGroup) {
                bindClicks((ViewGroup) childView);
            }
        }
    }

    private void bindRightImageButtonView(View rightView, AttributeSet attrs) {
        if (rightView == null) return;
        View imageView = rightView.findViewById(R.id.title_bar_right_image_btn);
        if (!(imageView instanceof ImageButton)) return;
        // With no image resource the button is hidden, but the resource and the transparent
        // background are still applied below.
        if (rightViewImageResource == 0) {
            imageView.setVisibility(GONE);
        }
        ImageButton itv = (ImageButton) imageView;
        itv.setImageResource(rightViewImageResource);
        itv.setBackgroundColor(Color.TRANSPARENT);
    }

    private void bindRightButtonView(View rightView, AttributeSet attrs) {
        if (rightView == null) return;
        View buttonView = rightView.findViewById(R.id.title_bar_right_btn);
        if (!(buttonView instanceof Button)) return;
        Button btn = (Button) buttonView;

        // Non-empty text is turned into a spannable whose clickable spans report through SpanClick
        // with the button's id; empty or missing text hides the button.
        if (!TextUtils.isEmpty(rightViewText)) {
            spannableText.setOnClickableSpanListener(new SpanClick(btn, btn.getId(), ActionType.rightView));
            CharSequence spannable = spannableText.getSpannable(getContext(), attrs, rightViewText);
            btn.setText(spannable);
        } else {
            btn.setVisibility(GONE);
        }
        // The default colour is non-zero, so this is skipped only when a zero colour is set
        // explicitly.
        if (rightViewTextColor != 0) {
            btn.setTextColor(rightViewTextColor);
        }
        // A resource id of 0 removes the button's background.
        btn.setBackgroundResource(rightViewBackgroundResource);
    }

    private void bindRightTextView() {
        // Null text, meaning the attribute was absent, leaves the right view as inflated. An empty
        // string hides it instead.
        if (rightViewText == null) return;
        View rightView = holder.themeViewTv.getRightView();
        if (!(rightView instanceof CornerMarkTextView)) return;

        if (TextUtils.isEmpty(rightViewText)) {
            rightView.setVisibility(GONE);
            return;
        }
        CornerMarkTextView textView = (CornerMarkTextView) rightView;
        textView.setTextSize(defTextSize);
        // Icon clicks inside the text are forwarded to the theme listener as rightView actions
        // carrying the clicked value.
        textView.setOnIconViewClickListener(new IconViewClick(textView, textView.getId(), ActionType.rightView));
        textView.setText(rightViewText);
        textView.setTextColor(rightViewTextColor);
        textView.setBackgroundResource(rightViewBackgroundResource);


    }

    private View createBottomLine() {
        // One dp tall, with a top margin of titleBarHeight inside this FrameLayout, so the line is
        // drawn just below the bar.
        final LayoutParams bottomLineParams = new LayoutParams(LayoutParams.MATCH_PARENT, PixelUtils.dip2px(1.0F));
        bottomLineParams.setMargins(0, (int) titleBarHeight, 0, 0);
        View bottomLine = new View(getContext());
        // The tag is how setShowBottomLine finds this line later.
        bottomLine.setTag("cl_bottom_split_line");
        bottomLine.setLayoutParams(bottomLineParams);
        bottomLine.setBackgroundColor(bottomLineColor);
        return bottomLine;
    }


    private void drawBottomLine() {
        holder.themeViewTv.setHeight((int) titleBarHeight);
        // Replaces any layout params from XML with full width and a height of bar plus 1dp, so the
        // divider fits under the bar.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (titleBarHeight + PixelUtils.dip2px(1.0F))));
        // The line is always added; setShowBottomLine only switches it between visible and gone.
        addView(createBottomLine());
        setShowBottomLine(isShowBottomLine);
    }

    public void setOnThemeViewClickListener(OnThemeViewClickListener clickListener) {
        this.onThemeViewClickListener = clickListener;
        // Each call walks the current view tree again and re-attaches listeners, so it should run
        // after the right views have been added.
        bindClicks(this);
    }

    public void setVisibility(int viewId, int visibility) {
        // View.VISIBLE is 0, so ids 0 and -1 are ignored.
        if (viewId == View.VISIBLE || viewId == View.NO_ID) return;
        View findViewById = findViewById(viewId);
        if (findViewById == null) return;
        findViewById.setVisibility(visibility);
    }

    public void setRightViewVisibility(int visibility) {
        // Only types 0 and 1 are handled; for types 2 and 3 this does nothing.
        if (rightViewType == 0) {
            setVisibility(R.id.title_bar_right_itv, visibility);
        } else if (rightViewType == 1) {
            setVisibility(R.id.title_bar_right_btn, visibility);
        }
    }

    public void setLeftViewVisibility(int visibility) {
        setVisibility(R.id.title_bar_left_itv, visibility);
    }

    public void setViewEnable(int viewId, boolean enable) {
        // Same guard as the visibility overload: ids 0 and -1 are ignored.
        if (viewId == View.VISIBLE || viewId == View.NO_ID) return;
        View findViewById = findViewById(viewId);
        if (findViewById == null) return;
        findViewById.setEnabled(enable);

    }

    public void setLeftViewEnable(boolean enable) {
        setViewEnable(R.id.title_bar_left_itv, enable);
    }

    public void setRightViewEnable(boolean enable) {
        // Only types 0 and 1 are handled; for types 2 and 3 this does nothing.
        if (rightViewType == 0) {
            setViewEnable(R.id.title_bar_right_itv, enable);
        } else if (rightViewType == 1) {
            setViewEnable(R.id.title_bar_right_btn, enable);
        }
    }

    public void setLeftViewText(String leftViewText) {
        this.leftViewText = leftViewText;
        holder.themeViewTv.setLeftViewText(this.leftViewText);
    }


    public void setTitle(CharSequence title) {
        this.title = title;
        holder.titleTv.setText(title);
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setRightViewText(String rightViewText) {
        // The field is stored for every type, which also changes how bindClicks reports later
        // right-view clicks. Views are updated only for types 0 and 1.
        this.rightViewText = rightViewText;
        try {
            if (rightViewType == 0) {
                View rightView = holder.themeViewTv.getRightView();
                // Unlike the constructor path, empty text does not hide the view, and the size,
                // colour and background are left unchanged.
                if (!(rightView instanceof CornerMarkTextView)) return;
                CornerMarkTextView textView = (CornerMarkTextView) rightView;
                textView.setOnIconViewClickListener(new IconViewClick(textView, textView.getId(), ActionType.rightView));
                textView.setText(this.rightViewText);
            } else if (rightViewType == 1) {
                View view = findViewById(R.id.title_bar_right_btn);
                if (!(view instanceof Button)) return;
                Button btn = (Button) view;
                // Empty text leaves the button's previous text in place.
                if (!TextUtils.isEmpty(this.rightViewText)) {
                    spannableText.setOnClickableSpanListener(new SpanClick(btn, btn.getId(), ActionType.rightView));
                    btn.setText(spannableText.getSpannable(getContext(), attrs, this.rightViewText));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void setLeftViewTextColor(int textColor) {
        holder.themeViewTv.setLeftViewTextColor(textColor);
        leftViewTextColor = textColor;
    }

    /**
     * The new colour is applied to the view but not stored in rightViewTextColor.
     */
    public void setRightViewTextColor(int textColor) {
        try {
            if (rightViewType == 0) {
                View rightView = holder.themeViewTv.getRightView();
                if (!(rightView instanceof CornerMarkTextView)) return;
                CornerMarkTextView textView = (CornerMarkTextView) rightView;
                textView.setTextColor(textColor);
            } else if (rightViewType == 1) {
                View view = findViewById(R.id.title_bar_right_btn);
                if (!(view instanceof Button)) return;
                Button btn = (Button) view;
                btn.setTextColor(textColor);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void setRightViewImageResource(int resIcon) {
        // The image button exists only when the right view type was 2, so this does nothing
        // otherwise.
        View imageView = findViewById(R.id.title_bar_right_image_btn);
        if (!(imageView instanceof ImageButton)) return;
        ImageButton itv = (ImageButton) imageView;
        itv.setImageResource(resIcon);
    }

    public void setRightViewImageLevel(int resIcon) {
        View imageView = findViewById(R.id.title_bar_right_image_btn);
        if (!(imageView instanceof ImageButton)) return;
        ImageButton itv = (ImageButton) imageView;
        // The value is passed to the ImageButton as its image level, which picks a drawable when
        // the image is a level-list.
        itv.setImageLevel(resIcon);
    }

    public void setShowBottomLine(boolean showBottomLine) {
        // The flag is stored even when the line is not found. In the constructor this runs only
        // after the line has been added.
        isShowBottomLine = showBottomLine;
        View bottomLine = findViewWithTag("cl_bottom_split_line");
        if (bottomLine == null) return;
        bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);
    }

    public View getRightView() {
        View rightView;
        // Returns the Button for type 1 and the ImageButton for type 2. Types 0, 3 and any other
        // value return ThemeView's right view. Either lookup may return null.
        if (rightViewType == 1) {
            rightView = findViewById(R.id.title_bar_right_btn);
        } else if (rightViewType == 2) {
            rightView = findViewById(R.id.title_bar_right_image_btn);
        } else {
            rightView = holder.themeViewTv.getRightView();
        }
        return rightView;
    }

    public void setShowSubtitle(boolean isShow) {
        // Setting this to false also overwrites titleType 3. The subtitle text, size and colour
        // are not reapplied.
        titleType = isShow ? 1 : 0;
        if (holder.subTitleTv != null) {
            holder.subTitleTv.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setSubtitle(String text) {
        if (holder.subTitleTv == null) return;
        // Updates only the view; the subTitle field keeps its constructor value.
        holder.subTitleTv.setText(text);
    }

    public void setCenterImageResource(int centerImageResource) {
        this.centerImageResource = centerImageResource;
        // If no view with this id is in the tree, for example when no centre image view was added,
        // the lookup returns null and only the field changes.
        ImageView imageView = (ImageView) findViewById(R.id.cl_theme_image_iv);
        if (imageView == null) return;
        imageView.setImageResource(centerImageResource);
    }

    public void setCenterImageText(String centerImageText) {
        this.centerImageText = centerImageText;
        TextView textView = (TextView) findViewById(R.id.cl_theme_image_text_iv);
        if (textView == null) return;
        textView.setText(centerImageText);
    }

    public RoundedImageView getCenterImageView() {
        // Returns null when no centre image view is in the tree.
        return (RoundedImageView) findViewById(R.id.cl_theme_image_iv);
    }

    /**
     * Resolves the three views the bar configures directly, looking them up in this view's tree;
     * it must be created after the layout inflate.
     */
    private class ViewHolder {
        public ThemeView themeViewTv;
        public TextView titleTv;
        public TextView subTitleTv;

        public ViewHolder() {
            themeViewTv = (ThemeView) findViewById(R.id.theme_view_tv);
            titleTv = (TextView) findViewById(R.id.cl_theme_text_tv);
            subTitleTv = (TextView) findViewById(R.id.cl_theme_sub_text_tv);
        }
    }


    /**
     * Adapts span clicks on the right button into theme view clicks, forwarding the view, id and
     * action type it was built with, plus the clicked span's value.
     */
    private class SpanClick implements SpannableUtils.OnClickableSpanListener {
        private View view;
        private int id;
        private ActionType actionType;

        public SpanClick(View view, int id, ActionType actionType) {
            this.view = view;
            this.id = id;
            this.actionType = actionType;
        }

        @Override
        public void onSpannableClick(Object obj, String value) {
            // The listener is checked at click time, so spans bound before
            // setOnThemeViewClickListener still reach a listener set later.
            if (onThemeViewClickListener != null) {
                onThemeViewClickListener.onThemeViewClick(view, id, actionType, value);
            }
        }
    }

    /**
     * Forwards icon clicks from the right text view to the theme listener, in the same way
     * SpanClick does for spans.
     */
    private class IconViewClick implements OnIconViewClickListener {
        private View view;
        private int id;
        private ActionType actionType;

        public IconViewClick(View view, int id, ActionType actionType) {
            this.view = view;
            this.id = id;
            this.actionType = actionType;
        }

        @Override
        public void onIconViewClick(String value) {
            // Clicks made while no listener is set are dropped without error.
            if (onThemeViewClickListener != null) {
                onThemeViewClickListener.onThemeViewClick(view, id, actionType, value);
            }
        }
    }
}
