/*
 * Feeds the home news list: position 0 is the banner block, holding the news banner pager and an
 * advert pager. Position 2 is the advert title line, and positions from 3 on show news entries
 * laid out by their type code. State is shared with the home screen object: binding row 0 fills
 * that screen's banner pager, title view and indicator fields. The page listeners later read those
 * fields back through this adapter's home field. A data refresh sets up the banner again before
 * the list redraws.
 */
package com.fx678.finace.a1005.ui;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a1005.model.NewsEntry;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1010.image.ImageLoader;

/** 首页的自定义Adapter */
class HomeListAdapter extends BaseAdapter
{
    HomeListAdapter(Tab_Home2015A tab_Home2015A)
    {
        home = tab_Home2015A;
    }

    /**
     * While there is no data, a single row is shown so the banner row can show the default banner.
     * With data, the count equals newsItems.size(), so positions 0 to 2 spend slots of that list
     * on the fixed rows, and only positions 3 and up display their entries.
     */
    public int getCount()
    {
        if(!home.hasData())
            return 1;
        else
            return home.newsItems.size();
    }

    /**
     * Rows are built straight from the home screen's fields, so no item object is handed out.
     */
    public Object getItem(int position)
    {
        return null;
    }

    public long getItemId(int position)
    {
        return (long)position;
    }

    /**
     * Calls the screen's setupBanner before the base class notifies observers, so row 0 is rebound
     * against the refreshed banner.
     */
    public void notifyDataSetChanged()
    {
        home.setupBanner();
        super.notifyDataSetChanged();
    }

    /**
     * Positions 0, 1 and 2 each get their own type, and every later position shares type 3
     * (position 7 gives 3). getViewTypeCount must stay 4 to match.
     */
    public int getItemViewType(int position)
    {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    public int getViewTypeCount()
    {
        return 4;
    }

    /**
     * The view type also indexes home.bannerImages, used as the layout id when no recycled view is
     * given. A recycled view is kept as is, except that news rows always inflate a new layout
     * further down.
     */
    public View getView(int position, View convertView, ViewGroup viewgroup)
    {
        int i;
        View view;
        i = getItemViewType(position);
        if(convertView == null)
            view = LayoutInflater.from(home).inflate(home.bannerImages[i], null);
        else
            view = convertView;
        if(i == 0)
        {
            // If a recycled row lacks the banner pager, a fresh banner layout is inflated, so that
            // the pager, title and indicator below all come from the same view.
            home.bannerPager = (ViewPager)ViewHolderUtil.findView(view, R.id.viewpager); 
            if(home.bannerPager == null)
            {
                view = LayoutInflater.from(home).inflate(home.bannerImages[i], null);
                home.bannerPager = (ViewPager)ViewHolderUtil.findView(view, R.id.viewpager);
            }
            home.bannerPager.setLayoutParams(ScreenUtil.getFullLayoutParams(home.getActivityContext()));
            home.bannerTitleView = (TextView)ViewHolderUtil.findView(view, R.id.textViewTitle);
            home.bannerIndicator = (RadioGroup)ViewHolderUtil.findView(view, R.id.radioGroup);
            
            // An advert pager is set up only while it has no adapter, so rebinding the same
            // recycled row adds no second set of listeners. Setup checks the first radio button,
            // attaches the screen's tabAdapter and adds the touch and page listeners.
            ViewPager adPager = (ViewPager)ViewHolderUtil.findView(view, R.id.ad_pager);
            RadioGroup adRadio = (RadioGroup)ViewHolderUtil.findView(view, R.id.ad_radio);
            if(adPager != null && adPager.getAdapter() == null) {
            	((RadioButton)(adRadio.getChildAt(0))).setChecked(true);
            	adPager.setAdapter(home.tabAdapter);
            	// While a finger is on the advert pager, the screen's refresh is switched off; it
            	// is switched on again on up or cancel. Returning false leaves the touch for the
            	// pager itself.
            	adPager.setOnTouchListener(new View.OnTouchListener()	{

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						int action = event.getAction();
						if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
							home.setRefreshEnabled(true);
						} else {
							home.setRefreshEnabled(false);
						}
						return false;
					}
            	});

            	adPager.addOnPageChangeListener(new RadioSyncPageListener(this,adRadio));

            }
            // With no data the default banner is shown. Otherwise a banner pager that has no
            // adapter yet gets one through setupBanner.
            if(!home.hasData())
            {
                home.setupDefaultBanner();
            } else
            if(home.bannerPager != null)
            {
            	if(home.bannerPager.getAdapter() == null)
                    home.setupBanner();
            	// listenedPager remembers which banner pager already has listeners, so listeners
            	// are added once per pager instance. A newly found pager gets them, starts at page
            	// 0 and has its first indicator button checked.
            	if(listenedPager != home.bannerPager)
            	{
                    listenedPager = home.bannerPager;
                    ((RadioButton)home.bannerIndicator.getChildAt(0)).setChecked(true);
                    home.bannerPager.setOnTouchListener(new android.view.View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							int action = event.getAction();
		                    if(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
		                        home.setRefreshEnabled(true);
		                    else
		                        home.setRefreshEnabled(false);  
							return false;
						}
					});
                    ViewPager.OnPageChangeListener onPageChangeListener = new HomePagerListener(this);
                    home.bannerPager.addOnPageChangeListener(onPageChangeListener);
                    home.bannerPager.setCurrentItem(0);
                }
            }
        } else
        if(i == 1)
			;
        else
        if(i == 2)
        {
            // The advert title row shows the screen's adTitle and opens the advert page on tap.
            // Each bind sets a new listener in place of the old one.
            TextView textviewAd = (TextView)ViewHolderUtil.findView(view, R.id.ad_title);
            textviewAd.setText(home.adTitle);
            textviewAd.setOnClickListener(new AdvertClickListener(this));
        } else 	{
            // Entries are read at the row's own position in newsItems, so entries 0 to 2 are never
            // shown as news rows. The footer is made visible once a news row is bound.
            NewsEntry news = (NewsEntry)home.newsItems.get(position);
            if(news != null)
                home.footerView.setVisibility(View.VISIBLE);
            
            // Type "101" uses the image advert layout with nothing bound, and "201" shows only the
            // title, prefixed with a tab. Any other type uses the news list item layout with
            // title, time and image.
            if(news.type.equals("101"))
            {
                view = LayoutInflater.from(home).inflate(R.layout.home_item_image_ad, null);
            } else
            if(news.type.equals("201"))
            {
                view = LayoutInflater.from(home).inflate(R.layout.home_item_text, null);
            	TextView textViewTitle = (TextView)ViewHolderUtil.findView(view, R.id.textViewTitle);
            	textViewTitle.setText("\t"+news.title);
            } else
            {
                view = LayoutInflater.from(home).inflate(R.layout.news_list_item, null);
                TextView textViewTitle = (TextView)ViewHolderUtil.findView(view, R.id.newsHead);
                TextView textviewTime = (TextView)ViewHolderUtil.findView(view, R.id.newsTime);
                ImageView imageView = (ImageView)ViewHolderUtil.findView(view, R.id.newsImage);
                textViewTitle.setText(news.title);
                // For type "2" the time line shows the entry's content instead of a relative time.
                if(news.type.equals("2"))
                {
                    textviewTime.setText(news.content);
                }
                else
                {
                	// Both times start empty and stay empty if reading them throws, for example
                	// when homeData is null. TimeKeyUtils.relativeTime then receives the empty
                	// strings.
                	String serverTime = "", newsTime = "";
                	try	{
                		serverTime = home.homeData.currentTime;
                	} catch (Exception ignored)
                	{}
                	
                	try	{
                		newsTime = home.newsItems.get(position).time;
                	}
                	catch (Exception ignored)
                	{}
                	textviewTime.setText(TimeKeyUtils.relativeTime(serverTime,newsTime));
                }

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // A null or empty image hides the image view. Otherwise ImageLoader displays it
                // with newslist_img_default given as the default drawable.
                if(news.image == null || "".equals(news.image))
                {
                    imageView.setVisibility(View.GONE);
                } else
                {
                    ImageLoader.display(home.getActivityContext(), news.image, imageView, R.drawable.newslist_img_default);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
	
        return view;
    }



    /**
     * Shared home screen; listeners created by this adapter reach it through this field.
     */
    final Tab_Home2015A home;
    /**
     * Banner pager that last received listeners from this adapter; null until the first bind that
     * has data.
     */
    private ViewPager listenedPager;
}
