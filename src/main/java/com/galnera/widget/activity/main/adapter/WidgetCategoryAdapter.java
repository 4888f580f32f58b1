package com.galnera.widget.activity.main.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import app.androidx.ItemClickListener;
import app.androidx.OnAppWidgetClickListener;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnera.widget.R;
import com.galnera.widget.appwidget.db.entity.AppWidgetBean;
import com.galnera.widget.appwidget.device.DeviceItemAdapter42;
import com.galnera.widget.appwidget.edit.adapter.BaseAdapter;
import com.galnera.widget.appwidget.edit.adapter.ViewHolder;
import com.galnera.widget.appwidget.loveday.HomeCountDownAdapter;
import com.galnera.widget.appwidget.oneday.HomeOneDayAdapter;
import com.galnera.widget.appwidget.recommend.RecommendAdapter;
import com.galnera.widget.appwidget.time.HomeTimeAdapter;
import com.galnera.widget.util.logger.Logger;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

@Metadata(
        d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\t\u0018\u00002 \u0012\u0016\u0012\u0014\u0012\u0004\u0012\u00020\u0003\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u0002\u0012\u0004\u0012\u00020\u00060\u0001B0\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012!\u0010\t\u001a\u001d\u0012\u0013\u0012\u00110\u0003\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0004\u0012\u00020\u000e0\n\u00a2\u0006\u0002\u0010\u000fJ*\u0010\u0014\u001a\u00020\u000e2\u0006\u0010\u0015\u001a\u00020\u00062\u0018\u0010\u0016\u001a\u0014\u0012\u0004\u0012\u00020\u0003\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u0002H\u0014R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R,\u0010\t\u001a\u001d\u0012\u0013\u0012\u00110\u0003\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0004\u0012\u00020\u000e0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0017"},
        d2 = {"Lcom/galnera/widget/activity/main/adapter/WidgetCategoryAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lkotlin/Pair;", "", "", "Lcom/galnera/widget/appwidget/db/entity/AppWidgetBean;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "lifecycleOwner", "Landroidx/lifecycle/LifecycleOwner;", "onItemClick", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "widgetName", "", "(Landroidx/lifecycle/LifecycleOwner;Lkotlin/jvm/functions/Function1;)V", "getLifecycleOwner", "()Landroidx/lifecycle/LifecycleOwner;", "getOnItemClick", "()Lkotlin/jvm/functions/Function1;", "convert", "holder", "item", "app_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class WidgetCategoryAdapter extends BaseQuickAdapter {
    @NotNull
    public final LifecycleOwner lifecycleOwner;
    @NotNull
    public final Function1<String, Unit> onItemClick;

    /**
     * @param onItemClick 点击小组件时回调其名称
     */
    public WidgetCategoryAdapter(@NotNull LifecycleOwner lifecycleOwner, @NotNull Function1<? super String, Unit> onItemClick) {
        super(R.layout.item_widget_category, null);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.lifecycleOwner = lifecycleOwner;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    @NotNull
    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @NotNull
    public final Function1<String, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    // 原始类型的父类方法转交给带类型的实现
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        convert(holder, (Pair) item);
    }

    public void convert(@NotNull BaseViewHolder holder, @NotNull Pair<String, ? extends List<AppWidgetBean>> item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tv_category_title, item.getFirst());
        switch (item.getFirst()) {
            case "倒数日":
                RecyclerView rvCountDown = holder.getView(R.id.rv_widget_preview);
                rvCountDown.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                if (rvCountDown.getItemDecorationCount() == 0) {
                    rvCountDown.addItemDecoration(WidgetCategoryAdapterKt.getItemDecoration());
                }
                HomeCountDownAdapter countDownAdapter = new HomeCountDownAdapter(CollectionsKt.toMutableList(item.getSecond()));
                Logger.log("sam", Intrinsics.stringPlus("倒数日 ", item.getSecond().size()));
                rvCountDown.setAdapter(countDownAdapter);
                countDownAdapter.setOnItemClickListener((adapter, view, position) -> WidgetCategoryAdapter.onCountDownItemClick(this, item, adapter, view, position));
                return;
            case "天气":
                RecyclerView rvWeather = holder.getView(R.id.rv_widget_preview);
                rvWeather.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                if (rvWeather.getItemDecorationCount() == 0) {
                    rvWeather.addItemDecoration(WidgetCategoryAdapterKt.getItemDecoration());
                }
                WeatherMainPageAdapter weatherMainPageAdapter = new WeatherMainPageAdapter();
                weatherMainPageAdapter.setOnItemClickListener((adapter, view, position) -> WidgetCategoryAdapter.onWeatherItemClick(this, item, adapter, view, position));
                rvWeather.setAdapter(weatherMainPageAdapter);
                weatherMainPageAdapter.setList(CollectionsKt.toMutableList(item.getSecond()));
                return;
            case "每日知言":
                RecyclerView rvOneDay = holder.getView(R.id.rv_widget_preview);
                rvOneDay.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                if (rvOneDay.getItemDecorationCount() == 0) {
                    rvOneDay.addItemDecoration(WidgetCategoryAdapterKt.getItemDecoration());
                }
                HomeOneDayAdapter oneDayAdapter = new HomeOneDayAdapter(this.lifecycleOwner, CollectionsKt.toMutableList(item.getSecond()));
                rvOneDay.setAdapter(oneDayAdapter);
                oneDayAdapter.setOnClickListener(new OnAppWidgetClickListener() {
                    @Override
                    public void onClick(@NotNull View view, int position, @NotNull AppWidgetBean data) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(data, "data");
                        WidgetCategoryAdapter.this.getOnItemClick().invoke(item.getSecond().get(position).getWidgetName());
                    }
                });
                return;
            case "数字时钟":
                RecyclerView rvTime = holder.getView(R.id.rv_widget_preview);
                rvTime.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                if (rvTime.getItemDecorationCount() == 0) {
                    rvTime.addItemDecoration(WidgetCategoryAdapterKt.getItemDecoration());
                }
                HomeTimeAdapter appWidgetAdapter = new HomeTimeAdapter(CollectionsKt.toMutableList(item.getSecond()));
                appWidgetAdapter.setOnClickListener(new OnAppWidgetClickListener() {
                    @Override
                    public void onClick(@NotNull View view, int position, @NotNull AppWidgetBean data) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(data, "data");
                        WidgetCategoryAdapter.this.getOnItemClick().invoke(item.getSecond().get(position).getWidgetName());
                    }
                });
                rvTime.setAdapter(appWidgetAdapter);
                return;
            case "推荐":
                RecyclerView rvRecommend = holder.getView(R.id.rv_widget_preview);
                rvRecommend.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                if (rvRecommend.getItemDecorationCount() == 0) {
                    rvRecommend.addItemDecoration(WidgetCategoryAdapterKt.getItemDecoration());
                }
                RecommendAdapter recommendAdapter = new RecommendAdapter(lifecycleOwner, CollectionsKt.toMutableList(item.getSecond()));
                rvRecommend.setAdapter(recommendAdapter);
                recommendAdapter.setOnClickListener(new OnAppWidgetClickListener() {
                    @Override
                    public void onClick(@NotNull View view, int position, @NotNull AppWidgetBean data) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(data, "data");
                        WidgetCategoryAdapter.this.getOnItemClick().invoke(item.getSecond().get(position).getWidgetName());
                    }
                });
                return;
            case "设备面板":
                RecyclerView rvDevice = holder.getView(R.id.rv_widget_preview);
                rvDevice.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                if (rvDevice.getItemDecorationCount() == 0) {
                    rvDevice.addItemDecoration(WidgetCategoryAdapterKt.getItemDecoration());
                }
                BaseAdapter deviceItemAdapter42 = new DeviceItemAdapter42(this.getContext());
                deviceItemAdapter42.setOnItemClickListener((ItemClickListener<AppWidgetBean>) (bean, position, viewHolder) -> WidgetCategoryAdapter.onDeviceItemClick(this, item, bean, position, viewHolder));
                rvDevice.setAdapter(deviceItemAdapter42);
                deviceItemAdapter42.setItems(item.getSecond());
                return;
        }
    }

    public static final void onCountDownItemClick(WidgetCategoryAdapter categoryAdapter, Pair item, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(categoryAdapter, "categoryAdapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Log.e("777", Intrinsics.stringPlus("convert: position", position));
        categoryAdapter.onItemClick.invoke(((AppWidgetBean) ((List) item.getSecond()).get(position)).getWidgetName());
    }

    public static final void onWeatherItemClick(WidgetCategoryAdapter categoryAdapter, Pair item, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(categoryAdapter, "categoryAdapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Log.e("777", Intrinsics.stringPlus("convert: position", position));
        categoryAdapter.onItemClick.invoke(((AppWidgetBean) ((List) item.getSecond()).get(position)).getWidgetName());
    }

    public static final void onDeviceItemClick(WidgetCategoryAdapter categoryAdapter, Pair item, AppWidgetBean bean, int position, ViewHolder holder) {
        Intrinsics.checkNotNullParameter(categoryAdapter, "categoryAdapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        categoryAdapter.onItemClick.invoke(((AppWidgetBean) ((List) item.getSecond()).get(position)).getWidgetName());
    }
}
