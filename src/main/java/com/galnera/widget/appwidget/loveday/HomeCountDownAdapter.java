package com.galnera.widget.appwidget.loveday;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnera.widget.R;
import com.galnera.widget.appwidget.db.entity.AppWidgetBean;

import java.util.List;

@Metadata(d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n" +
        "\u0000\n\u0002\u0010!\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u0000 \r2\u000e" +
        "\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\rB\u0013\u0012\f\u0010" +
        "\u0004\u001a\b\u0012\u0004\u0012\u00020\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\t\u001a" +
        "\u00020\n2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\u0002H\u0014R\u0017\u0010" +
        "\u0004\u001a\b\u0012\u0004\u0012\u00020\u00020\u0005\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000e"},
        d2 = {"Lcom/galnera/widget/appwidget/loveday/HomeCountDownAdapter;", "Lcom/chad/library/adapter" +
                "/base/BaseDelegateMultiAdapter;", "Lcom/galnera/widget/appwidget/db/entity/AppWidgetBean;",
                "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;",
                "dates", "", "(Ljava/util/List;)V", "getDates", "()Ljava/util/List;", "convert", "", "holder", "item",
                "Companion", "app_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class HomeCountDownAdapter extends BaseDelegateMultiAdapter<AppWidgetBean, BaseViewHolder> {

    @NotNull
    public static final String KEY_STYLE_1 = "1_countdown_2x4";
    @NotNull
    public static final String KEY_STYLE_2 = "2_countdown_2x4";
    @NotNull
    public static final String KEY_STYLE_3 = "3_countdown_2x4";
    @NotNull
    public static final String KEY_STYLE_4 = "4_countdown_2x4";
    @NotNull
    public static final String KEY_STYLE_5 = "5_countdown_2x4";
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final List<AppWidgetBean> dates;

    public HomeCountDownAdapter(@NotNull List<AppWidgetBean> dates) {
        super(dates);

        Intrinsics.checkNotNullParameter(dates, "dates");
        this.dates = dates;
        setMultiTypeDelegate(new ItemTypeDelegate());
        BaseMultiTypeDelegate<AppWidgetBean> delegate = getMultiTypeDelegate();
        if (delegate != null) {
            BaseMultiTypeDelegate<AppWidgetBean> withType1 = delegate.addItemType(ITEM_TYPE_1, R.layout.widget_home_count_down_1);
            if (withType1 != null) {
                BaseMultiTypeDelegate<AppWidgetBean> withType2 = withType1.addItemType(ITEM_TYPE_2, R.layout.widget_home_count_down_2);
                if (withType2 != null) {
                    BaseMultiTypeDelegate<AppWidgetBean> withType3 = withType2.addItemType(ITEM_TYPE_3, R.layout.widget_home_count_down_3);
                    if (withType3 != null) {
                        BaseMultiTypeDelegate<AppWidgetBean> withType4 = withType3.addItemType(ITEM_TYPE_4, R.layout.widget_home_count_down_4);
                        if (withType4 != null) {
                            withType4.addItemType(ITEM_TYPE_5, R.layout.widget_home_count_down_5);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AppWidgetBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(R.id.tvTitle, item.getTitle());
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_1:
            case ITEM_TYPE_2:
                holder.setText(R.id.tvEditText, "我们在一起");
                break;
            case ITEM_TYPE_4:
                holder.setText(R.id.tvEditText, "我们在一起");
                holder.setText(R.id.tvContent1, "距离Ta的生日还有23天");
                holder.setText(R.id.tvContent2, "距离白色情人节还有23天");
                break;
            case ITEM_TYPE_5:
                holder.setText(R.id.tvEditText, "我们在一起");
                break;
            case ITEM_TYPE_3:
                break;
        }
    }

    @NotNull
    public final List<AppWidgetBean> getDates() {
        return this.dates;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
