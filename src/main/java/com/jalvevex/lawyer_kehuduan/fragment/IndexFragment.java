/*
 * Drives the home tab: a banner, a news ticker, a goods category grid and a paged "guess you like"
 * list, plus the user's city taken from location. Requests are chained through getResult, which
 * receives every reply with a type code. The 201 version reply sends the category request, the 232
 * category reply sends the grouping request, the 234 reply sends the news request, and the 284
 * news reply sends the guess-you-like request. Pull-down restarts the chain at the category
 * request and pull-up fetches further pages. isLoadOver, set by the 234 reply, stops visibility
 * changes from starting the chain again.
 */
package com.jalvevex.lawyer_kehuduan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.IntentBundleKey;
import com.jalvevex.lawyer_kehuduan.activity.goods.GoodsDetailActivity;
import com.jalvevex.lawyer_kehuduan.activity.goods.GoodsListActivity;
import com.jalvevex.lawyer_kehuduan.activity.goods.GuessLikeActivity;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.FragmentChangeListener;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.activity.location.CitySelectActivity;
import com.jalvevex.lawyer_kehuduan.activity.more.UpdateManager;
import com.jalvevex.lawyer_kehuduan.activity.news.CompanyInfoActivity;
import com.jalvevex.lawyer_kehuduan.activity.search.SearchGoodsActivity;
import com.jalvevex.lawyer_kehuduan.adpter.IndexFavoriteProductGvAdapter2;
import com.jalvevex.lawyer_kehuduan.adpter.IndexGoodsCategoryGvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.Area;
import com.jalvevex.lawyer_kehuduan.bean.AreaLimited;
import com.jalvevex.lawyer_kehuduan.bean.CityBean;
import com.jalvevex.lawyer_kehuduan.bean.CompanyNewsBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.GoodsCategoryBean;
import com.jalvevex.lawyer_kehuduan.bean.IndexGoodsBean;
import com.jalvevex.lawyer_kehuduan.bean.IndexGoodsCategoryBean;
import com.jalvevex.lawyer_kehuduan.bean.IndexGoodsGroupingBean;
import com.jalvevex.lawyer_kehuduan.bean.IndexGroupBean;
import com.jalvevex.lawyer_kehuduan.bean.UpdataVersionBean;
import com.jalvevex.lawyer_kehuduan.selfview.NetworkImageHolderView;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexFragment extends BaseFragment {
	public View view;
	@InjectView(R.id.convenientBanner)
	ConvenientBanner convenientBanner;
	/**
	 * Banner image addresses, refilled from the 234 reply and handed to the banner by initBanner.
	 */
	List<String> bannerList = new ArrayList<>();
	private String[] images = { "http://www.shop.example/images/pic_01.png",
			"http://www.shop.example/images/pic_02.png",
			"http://www.shop.example/images/pic_03.jpg" };
	@InjectView(R.id.index_goods_category_gv)
	GridView index_goods_category_gv;//商品分类
	IndexGoodsCategoryGvAdapter mIndexGoodsCategoryGvAdapter;
	List<IndexGroupBean> mGroupList = new ArrayList<>();
	List<List<IndexGoodsBean>> mGoodsBeanList = new ArrayList<>();
	/**
	 * Handed to the category adapter as its initial data in initAdapter.
	 */
	List<IndexGoodsCategoryBean.DataEntity> mDataEntities = new ArrayList<>();
	@InjectView(R.id.top_loc_tv)
	TextView top_loc_tv;//位置
	private Context mContext;
	public LocationClient mLocationClient = null;// 百度地图定位客户端
	public BDLocationListener myListener = new MyLocationListener();
	/**
	 * Filled by the location callback; mLocCity is also matched against the server's city list in
	 * the 205 reply.
	 */
	private String mLocCity, mProvince, mLatitude, mLongitude;
	private FragmentChangeListener fragmentChangeListener;
	/**
	 * Stays false until the 234 banner-and-goods reply arrives; until then, each time the tab
	 * becomes visible the load is started again.
	 */
	private boolean isLoadOver = false;
	private boolean mVersionIsFirst = true;
	IndexFavoriteProductGvAdapter2 mIndexFavoriteProductGvAdapter;//猜你喜欢
	@InjectView(R.id.index_favorite_product_lv)
	ListView index_favorite_product_lv;//猜你喜欢列表
	@InjectView(R.id.index_pull_refresh_scrollview)
	PullToRefreshScrollView mPullRefreshScrollView;
	/**
	 * Page number of the last requested guess-you-like page; loadMore increments it before
	 * requesting, so the first extra page is 2.
	 */
	private int mPage = 1;// 第几页
	private int mSize = 10;//每页10条
	/**
	 * Total count reported by the 285 and 287 replies; loadMore compares the adapter's row count
	 * with it to decide whether another page exists.
	 */
	private int mTotalRecord = 0;//总条数
	@InjectView(R.id.marqueeView)
	MarqueeView marqueeView;
	private Boolean isVisible = false;
	private Boolean isInit = false;// 是否已经进行了必要的初始化
	List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> mGoodsCategoryBean = new ArrayList<>();
	
	@Override
	public View getView() {
		return super.getView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_index, null);
		// Injection must come before initAdapter and initLisener, which use the injected grid,
		// list and scroll view.
		ButterKnife.inject(this, view);
		// Registered here and unregistered in onDestroyView, so each created view adds one
		// registration.
		EventBus.getDefault().register(this);
		mContext = getActivity();
		initAdapter();
		initLisener();
		// Location starts at once, but its callback arrives later and may fill top_loc_tv after
		// the network chain has begun.
		initLocation();
		
		//新闻
		marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
			@Override
			public void onItemClick(int position, TextView textView) {
				//跳转到公司新闻列表
				Intent intent = new Intent(mContext, CompanyInfoActivity.class);
				startActivity(intent);
			}
		});
		
		loadData();
		return view;
	}
	private void loadData() {
		// Only the version check is sent here; every later request of the load is sent from
		// getResult.
		if(mVersionIsFirst)UpdateVersion();
	}
	private void initLisener() {
		// BOTH enables pull-down and pull-up, which reach the two callbacks below.
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Pull-down reloads from the category request, so the grouping, news and
				// guess-you-like requests follow from their replies.
				getIndexGoodsCategoryListApi("");//商品分类
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadMore();
			}
		});
	}
	/**
	 * 加载更多 猜你喜欢
	 */
	private void loadMore() {
		// Example: with 10 rows loaded and a total of 25, mPage becomes 2 and page 2 of size 10 is
		// requested. With 25 rows loaded and a total of 25, the toast shows and nothing is sent.
		if(mIndexFavoriteProductGvAdapter.getCount() < mTotalRecord) {
			mPage++;
			getGuessLikeListAPI(mPage, mSize, "loadMore");
		} else {
			ToastUtil.DisplayToast(mContext, "无更多数据!");
			// With no request sent, getResult never ends the refresh, so it is ended here, 200 ms
			// later rather than inside the pull callback itself.
			mPullRefreshScrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mPullRefreshScrollView.onRefreshComplete();
				}
			}, 200);
		}
	}
	private void initAdapter() {
		//商品分类
		mIndexGoodsCategoryGvAdapter = new IndexGoodsCategoryGvAdapter(mContext, mDataEntities);
		index_goods_category_gv.setAdapter(mIndexGoodsCategoryGvAdapter);
		mIndexGoodsCategoryGvAdapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemClick(View view, int postion) {
				// Both item listeners read the clicked row back from their adapter by position;
				// here the category's id and name go to the goods list screen.
				IndexGoodsCategoryBean.DataEntity tgbean = (IndexGoodsCategoryBean.DataEntity) mIndexGoodsCategoryGvAdapter.getItem(postion);
				Intent intent = new Intent(mContext, GoodsListActivity.class);
				Logger.t("logger").d(tgbean.getId());
				intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, tgbean.getId());
				intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, tgbean.getName());
				startActivity(intent);
			}
			@Override
			public void onItemSubViewClick(int choice,int pkPos) {}
		});
		
		//猜你喜欢
		mIndexFavoriteProductGvAdapter = new IndexFavoriteProductGvAdapter2(mContext, mGoodsCategoryBean, 1);
		index_favorite_product_lv.setAdapter(mIndexFavoriteProductGvAdapter);
		mIndexFavoriteProductGvAdapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemClick(View view, int postion) {
				IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity bean = (IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity) mIndexFavoriteProductGvAdapter.getItem(postion);
				Intent intent = new Intent(mContext, GoodsDetailActivity.class);
				// Appending "" turns the id into a String whatever its numeric type.
				intent.putExtra(Constant.CONFIG_INTENT_ID, bean.getId()+ "");
				intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
				startActivity(intent);
			}
			@Override
			public void onItemSubViewClick(int choice,int pkPos) {}
		});
	}
	
	@OnClick(R.id.company_info_ll)
	public void companyInfo(){
		//跳转到公司新闻列表
		Intent intent = new Intent(mContext, CompanyInfoActivity.class);
		startActivity(intent);
	}
	@OnClick(R.id.index_more_product)
	public void moreProduct(){
		//跳转到商品列表
		Intent intent = new Intent(mContext, GuessLikeActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 版本更新
	 */
	public void UpdateVersion() {
		// Any exception, including a failed package lookup, is swallowed; then no version request
		// goes out and the chain does not start from here.
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo pInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
			// The installed build's versionCode is sent as text, e.g. 12 becomes "12".
			String version = pInfo.versionCode + "";
			postUpdateVersionInfoAPI(version);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 初始化定位
	 */
	private void initLocation() {
		// The listener is registered and the options set before start, so the first location
		// result already uses these options.
		mLocationClient = new LocationClient(getActivity().getApplicationContext());
		mLocationClient.registerLocationListener(myListener);
		initLocationOption();//定位参数设置
		mLocationClient.start();
	}

	/**
	 * 	定位请求参数设置
	 */
	private void initLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		//可选，设置定位模式，默认高精度
		option.setCoorType("bd09ll");
		//可选，设置返回经纬度坐标类型，默认gcj02
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		// These options, including the address request that fills getCity and getProvince, take
		// effect here, before start is called in initLocation.
		mLocationClient.setLocOption(option);
	}
	
	/**
	 * 百度地图定位回调
	 */
	private class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Once a city has been picked in onActivityResult, location results no longer change
			// the city fields, the label or the stored area.
			if(!Constant.IS_FIXED_ADDRESS){
				// A null location only sets the default city in mLocCity; the label and the stored
				// area stay as they were.
				if (location == null) {
					//无法获取定位信息时
					mLocCity = "合肥市";
				} else {
					mLatitude = String.valueOf(location.getLatitude());
					mLongitude = String.valueOf(location.getLongitude());
					// String.valueOf turns a null city into the text "null", which the 205 reply
					// explicitly rejects.
					mLocCity = String.valueOf(location.getCity());
					mProvince = String.valueOf(location.getProvince());
					Log.i("TTLS","定位到的市" + mLocCity + "定位到的省" + mProvince);
					top_loc_tv.setText(mLocCity);
					
					// Province and city are stored together on each location result.
					SharePreferenceUtils.getInstance(getActivity()).saveAreaLimited(new AreaLimited(mProvince,mLocCity));
				}
			} 
		}
	}
	
	private void clearAll() {
		bannerList.clear();
	}
	
	/**
	 * 加载图片
	 */
	private void initBanner() {
		// Called after bannerList is refilled in the 234 reply; each page is drawn by a
		// NetworkImageHolderView from one address.
		convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
			@Override
			public NetworkImageHolderView createHolder() {
				return new NetworkImageHolderView();
			}
		}, bannerList)
				// 设置两个点图片作为翻页指示器
				.setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
						// 设置指示器的方向
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
						// 设置翻页的效果
				.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
	}
	@Override
	public void onResume() {
		// The banner turns every 3000 ms while resumed and is stopped again in onPause.
		super.onResume();
		// 支持自动翻页
		convenientBanner.startTurning(3000);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// 停止自动翻页
		convenientBanner.stopTurning();
	}
	
	/**
	 * 选择目标城市
	 */
	@OnClick(R.id.top_loc_rl)
	public void jumpToLocation(){
		Intent intent = new Intent(mContext, CitySelectActivity.class);
		// 133 is the request code matched in onActivityResult.
		startActivityForResult(intent, 133);
	}
	
	/**
	 * 跳转到搜索界面
	 */
	@OnClick(R.id.mine1_title_rl)
	public void jumpToSearch(){
		Intent intent = new Intent(mContext, SearchGoodsActivity.class);
		startActivity(intent);
	}
	private void scrollToTop() {
		Log.i("TTSS","Banner焦点");
		// A ScrollView scrolls a child that takes focus into view, so focusing the banner at the
		// top brings the page back up after new content loads.
		convenientBanner.setFocusable(true);
		convenientBanner.setFocusableInTouchMode(true);
		convenientBanner.requestFocus();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 133:
			if (resultCode == Activity.RESULT_OK) {
				// Pinning the address makes the location callback ignore later results.
				Constant.IS_FIXED_ADDRESS = true;
				String cityID = data.getStringExtra(IntentBundleKey.LOCCITY);
			}
			break;

		default:
			break;
		}
	}
	/**
	 * 加载商品精选
	 * @param dataEntity
	 */
	private void updateView(IndexGoodsGroupingBean.DataEntity dataEntity) {
		List<IndexGroupBean> groupList = new ArrayList<>();
		List<List<IndexGoodsBean>> goodsBeanList = new ArrayList<>();
		
		// Element 0 of each list becomes the group header; the headers are made only when every
		// list holds one, as an empty list has no element 0.
		if (!dataEntity.getNewGoods().isEmpty() && !dataEntity.getHotGoods().isEmpty()
				&& !dataEntity.getRecommend().isEmpty()) {
			// Example: the value "a.jpg b.jpg" splits into two entries and the header uses
			// "a.jpg". A value made only of spaces yields no entries and is kept whole.
			String images = dataEntity.getNewGoods().get(0).getImages();
			String[] split = images.split(" ");
			if (split.length != 0) {
				images = split[0];
			}
			IndexGroupBean indexGroupBeanNewsGoods = new IndexGroupBean("最新商品",
					dataEntity.getNewGoods().get(0).getGoods_id(),images,dataEntity.getNewGoods().get(0).getType());
			IndexGroupBean indexGroupBeanHotGoods = new IndexGroupBean("热卖商品", 
					dataEntity.getHotGoods().get(0).getGoods_id(),dataEntity.getHotGoods().get(0).getImg(),dataEntity.getHotGoods().get(0).getType());
			IndexGroupBean indexGroupBeanRecommend = new IndexGroupBean("星禾推荐", 
					dataEntity.getRecommend().get(0).getGoods_id(),dataEntity.getRecommend().get(0).getImg(),dataEntity.getRecommend().get(0).getType());
			groupList.add(indexGroupBeanNewsGoods);//最新商品
			groupList.add(indexGroupBeanHotGoods);//热卖商品
			groupList.add(indexGroupBeanRecommend);//推荐商品
		}
		
		List<IndexGoodsBean> goodsList1 = new ArrayList<>();//最新商品商品列表
		List<IndexGoodsBean> goodsList2 = new ArrayList<>();//热卖商品商品列表
		List<IndexGoodsBean> goodsList3 = new ArrayList<>();//推荐商品列表
		
		// Index 0 went into the header, so items start at 1; a list of 4 goods gives 3 items.
		for (int i = 1; i < dataEntity.getNewGoods().size(); i++) {
			IndexGoodsBean goodsBean = new IndexGoodsBean(dataEntity.getNewGoods().get(i).getTitle(), dataEntity.getNewGoods().get(i).getImg(),
					dataEntity.getNewGoods().get(i).getGoods_id(),dataEntity.getNewGoods().get(i).getType(), dataEntity.getNewGoods().get(i).getPrice()+"");
			goodsList1.add(goodsBean);
		}
		for (int i = 1; i < dataEntity.getHotGoods().size(); i++) {
			IndexGoodsBean goodsBean = new IndexGoodsBean(dataEntity.getHotGoods().get(i).getTitle(), dataEntity.getHotGoods().get(i).getImg(),
					dataEntity.getHotGoods().get(i).getGoods_id(),dataEntity.getHotGoods().get(i).getType(), dataEntity.getHotGoods().get(i).getPrice()+"");
			goodsList2.add(goodsBean);
		}
		for (int i = 1; i < dataEntity.getRecommend().size(); i++) {
			IndexGoodsBean goodsBean = new IndexGoodsBean(dataEntity.getRecommend().get(i).getTitle(), dataEntity.getRecommend().get(i).getImg(),
					dataEntity.getRecommend().get(i).getGoods_id(),dataEntity.getRecommend().get(i).getType(), dataEntity.getRecommend().get(i).getPrice()+"");
			goodsList3.add(goodsBean);
		}
		
		goodsBeanList.add(goodsList1);
		goodsBeanList.add(goodsList2);
		goodsBeanList.add(goodsList3);
		//猜你喜欢
		mIndexFavoriteProductGvAdapter.clearAll();
		// With clearAll just before, the guess-you-like rows are replaced, not appended, so after
		// a pull-down only this reply's rows show until more pages arrive.
		mIndexFavoriteProductGvAdapter.addAll(dataEntity.getGuessYouLike());
	}
	
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// Every reply ends the pull refresh, whichever request it answers.
		mPullRefreshScrollView.onRefreshComplete();
		// Empty JSON objects become empty strings before parsing, e.g. "img":{} becomes "img":"",
		// so String fields still parse. The 201, 205 and 405 cases read the unchanged result
		// instead.
		String json = result.replace("{}", "\"\"");
		result.replace("{}", "1");
		Gson gson = new Gson();
		switch (type) {
		//获取分类列表
		case 232:
			try {
				IndexGoodsCategoryBean data = gson.fromJson(json, IndexGoodsCategoryBean.class);
				// The grouping request goes out once parsing succeeds, even when Gson returns null
				// for empty text, so the chain continues.
				getGoodsGroupingAPI();
				if(data!= null) {
					mIndexGoodsCategoryGvAdapter.clearAll();
					mIndexGoodsCategoryGvAdapter.addAll(data.getData());
				} else {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");
					return;
				}
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
			//首页版本更新
		case 201:
			try {
				// The category request is sent first, so the chain continues whatever the version
				// reply holds.
				getIndexGoodsCategoryListApi("");//分类列表					
				if (result == null) {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");
				} else {
					try {
						UpdataVersionBean data_version = gson.fromJson(result, UpdataVersionBean.class);
						PackageManager pm = mContext.getPackageManager();
						PackageInfo pInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
						// The installed code plus one is handed to UpdateManager, e.g. installed
						// 12 gives "13".
						String versionCode = String.valueOf(pInfo.versionCode + 1);
						Log.i("TTLS","getResult-->versionCode" + versionCode);
						String apk_url = data_version.getData().getUrl();
						// A trailing CR-LF and surrounding spaces are removed from the download
						// address.
						apk_url = apk_url.replace("\r\n","").trim();
						UpdateManager manager = new UpdateManager(mContext, versionCode, apk_url, data_version.getData().getComment());
						manager.checkUpdate();
					} catch (Exception e) {
					}
				}
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
			//百度地图API-获城市列表
		case 205:
			try {
				CityBean data= gson.fromJson(result, CityBean.class);
				// Both an empty city and the text "null" from a missing location skip the
				// matching.
				if (data != null&&!TextUtils.isEmpty(mLocCity)&&!mLocCity.equals("null")) { // 定位城市不允许为空
					Boolean isCorrentCity = false;
					for (int i = 0; i < data.getData().size(); i++) {
						// Matching uses contains, so a located "合肥市" matches a server entry "合肥";
						// the first match is stored and the loop stops.
						if(mLocCity.contains(data.getData().get(i).getName())){
							isCorrentCity = true;
							Area area = new Area(data.getData().get(i).getId()+"", data.getData().get(i).getName()+"");
							SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
							break;
						} 
					}
					// With no match, the first city of the server list is stored as the area after
					// the toast.
					if(!isCorrentCity){
						ToastUtil.DisplayToast(mContext, "当前城市尚未开通服务!", Toast.LENGTH_LONG);
						Area area = new Area(data.getData().get(0).getId()+"", data.getData().get(0).getName()+"");
						SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
					}
				}
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
			//获取首页图片和商品精选
		case 234:
			try {
				// Set before parsing, so even a failed parse stops later visibility changes from
				// reloading.
				isLoadOver = true;
				IndexGoodsGroupingBean GoodsGrouping = gson.fromJson(json, IndexGoodsGroupingBean.class);
				if(GoodsGrouping != null ) {
					if(bannerList != null) {
						bannerList.clear();
					}
					
				List<IndexGoodsGroupingBean.DataEntity.HomeImgEntity> homeImgEntities = GoodsGrouping.getData().getHomeImg();
				if(homeImgEntities !=null) {
					String  b_id  = ""; 
					for (int i = 0; i < homeImgEntities.size(); i++) {
							bannerList.add(homeImgEntities.get(i).getImg());
							// Goods ids are joined with a trailing "#", e.g. ids 5 and 8 give
							// "5#8#". Types are joined the same way and in the same order, so both
							// saved strings line up entry by entry with the banner images.
							b_id  += homeImgEntities.get(i).getGoods_id()+ "#"; 
						}
					String fanxian_type = "";
					for (int i = 0; i < homeImgEntities.size(); i++) {
						fanxian_type  += homeImgEntities.get(i).getType()+ "#";
					}
					PreferenceUtil.putSharePreference(mContext,Constant.CONFIG_PREFERENCE_BANNER, b_id);
					PreferenceUtil.putSharePreference(mContext,Constant.CONFIG_PREFERENCE_BANNER_TYPE, fanxian_type);
					initBanner();
					}
				updateView(GoodsGrouping.getData());//首页商品精选
				getNoticeListApi();//消息，其回调请求猜你喜欢第一页
				} else {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");
				}
				// Runs both after a parsed reply and after a null parse.
				scrollToTop();
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
		//获取猜你喜欢
		case 285:
			try {
				GoodsCategoryBean guessGoods = gson.fromJson(json, GoodsCategoryBean.class);
				if(guessGoods != null) {		
					// This reply only records the total; no rows are added.
					mTotalRecord = guessGoods.getData().getTotalRecord();			
				} else {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");
					return;
				}
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
		//获取猜你喜欢
		case 287:
			try {
				GoodsCategoryBean guessGoods = gson.fromJson(json, GoodsCategoryBean.class);
				if(guessGoods != null) {		
					mTotalRecord = guessGoods.getData().getTotalRecord();			
					// The page's rows are serialized and parsed again as GuessYouLikeEntity, so
					// they are appended in the adapter's own row type; after full pages 1 and 2 of
					// size 10 the adapter holds 20 rows.
					mIndexFavoriteProductGvAdapter.addAll(gson.<List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity>>fromJson(gson.toJson(guessGoods.getData().getDatas()),
							new TypeToken<List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity>>(){}.getType()));
				} else {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");
					return;
				}
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
		//获取消息
		case 284:
			try {
				CompanyNewsBean noticeBean = gson.fromJson(json,CompanyNewsBean.class);
					// The guess-you-like request uses the current mPage and goes out before the
					// news reply is checked.
					getGuessLikeListAPI(mPage, mSize, "refresh");//猜你喜欢列表
				if(noticeBean != null) {
					List<String> info = new ArrayList<>();
					for(int i = 0; i<noticeBean.getData().getDatas().size();i++){
						info.add(noticeBean.getData().getDatas().get(i).getTitle());
					}
					// Titles feed the ticker in reply order; clicking any item opens the news
					// list.
					marqueeView.startWithList(info);
				} else {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");
					return;
				}
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
		//添加收藏
		case 405:
			try {
				// The category request restarts the chain whatever this reply holds.
				getIndexGoodsCategoryListApi("");
				if(result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String status = jsonObject.getString("data");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");
					return;
				}
			} catch (JsonSyntaxException e) {
				ToastUtil.DisplayToast(mContext, "返回内容异常!");
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	
	public void onEventMainThread(EventBean bean) {
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reloads only until the 234 reply has arrived; after that, becoming visible starts
		// nothing.
		if (isVisibleToUser && !isLoadOver) {
			loadData();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// onCreateView starts a new location client with the new view
		mLocationClient.stop();
		// Matches the register call in onCreateView, so a recreated view registers again without a
		// duplicate.
		EventBus.getDefault().unregister(this);
	}	
}
