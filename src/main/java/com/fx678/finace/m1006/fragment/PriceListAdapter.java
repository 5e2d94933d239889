/*
 * Binds the calendar list, which shows the day's events first and then, only when forecast notices
 * exist, a header row followed by the notices. The kind of each row is derived from its position
 * alone. getView inflates the matching layout from the fragment, fills it in, and wires the time
 * label to the reminder add or delete listener. Binding an event row also writes that row's share
 * text and index into the fragment, and ItemClickListener copies them when it is constructed.
 */
package com.fx678.finace.m1006.fragment;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx678.finace.R;
import com.fx678.finace.a0000.view.ViewHolderUtil;
import com.fx678.finace.m1006.data.CalendarEvent;
import com.fx678.finace.m1006.data.EventNotice;

import java.util.ArrayList;

class PriceListAdapter extends BaseAdapter {
	/**
	 * Events, shown as rows 0 to n-1; getBaseCount treats null as empty.
	 */
	private ArrayList<CalendarEvent> items;
	/**
	 * Notices, shown after the header row; if this is null or empty, no header row is added.
	 */
	private ArrayList<EventNotice> notices;
	final CalendarFragment fragment;

	PriceListAdapter(CalendarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public Object getItem(int position) {
			return getItemData(position);
		}

	/**
	 * Keeps both lists by reference and does not notify; the list redraws only after
	 * notifyDataSetChanged is called.
	 */
	public void setData(ArrayList<CalendarEvent> select,
			ArrayList<EventNotice> extra) {		
		items = select;
		notices = extra;
	}
	public ArrayList<CalendarEvent> getItems(){
		return items;
	}	
	@Override
	public int getItemViewType(int position) {
		// Positions past the event count are notices (2), the position equal to it is the header
		// (1) when notices exist, and all earlier positions are events (0). With 3 events and 2
		// notices, positions 0-2 give 0, position 3 gives 1 and positions 4-5 give 2.
		if(position > getBaseCount()) {
			return 2;
		}
		if(getExtraCount() > 0) {
			if(position == getBaseCount()) {
				return 1;
			}
		}
		return 0;
	}

	@Override
	public int getViewTypeCount () {
		// Three kinds, 0, 1 and 2, each indexing itemLayoutIds, so ListView only hands getView a
		// recycled view of the same kind.
		return 3;
	}

	@Override
	public int getCount() {
		// The extra 1 is the header row, which is only counted when notices exist: 3 events and 2
		// notices give 6 rows.
		if(getExtraCount() > 0) {
			return getBaseCount() + getExtraCount() + 1;
		}
		return getBaseCount();		
	}
	
	public int getBaseCount() {
		return items == null? 0 : items.size();
	}
	
	public int getExtraCount() {
		return notices == null? 0 : notices.size();
	}
	
	public CalendarEvent getItemData(int position) {
		return items.get(position);
	}
	
	public EventNotice getExtraItem(int position) {
		// Skips past the events and the header: with 3 events, position 4 maps to notice 0.
		int extraPosition = position - getBaseCount() - 1;
		return notices.get(extraPosition);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);
		View view = null;
		// A recycled view already holds this kind's layout because the kinds are recycled
		// separately; otherwise the layout is inflated without attaching it to the parent.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
			view = inflater.inflate(fragment.itemLayoutIds[itemViewType], null);
		}else {
			view = convertView;			
		}
		// Any exception while binding is logged, and the partly filled view is still returned so
		// one bad row does not stop the list. The header kind (1) gets no binding at all.
		try {			
			if(itemViewType == 0) {				
				TextView text = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_name);
				TextView relevanceLevel = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_relevant);
				TextView previousText = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_previous);
				TextView forecastText = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_forecast);
				TextView statusText = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_status);
				TextView timeText = (TextView)ViewHolderUtil.get(view, R.id.marketTimeText);
				final ImageView star = (ImageView)ViewHolderUtil.get(view, R.id.id_event_data_item_star);
				final ImageView icon = (ImageView)ViewHolderUtil.get(view, R.id.id_event_data_item_icon);
				LinearLayout eventItem = (LinearLayout)ViewHolderUtil.get(view, R.id.eventItem);
				TextView remarkLabel = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_remark_label);
				TextView noteLabel = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_note_label);
				TextView remark = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_remark);
				TextView note = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_note);
				TextView generalLabel = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_general_label);
				TextView general = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_general);
				
				// Default colours are set first because a recycled view may still carry the
				// highlight colours of an earlier relevance-3 row.
				statusText.setTextColor(fragment.getResources().getColor(R.color.event_color));				
				text.setTextColor(fragment.getResources().getColor(R.color.use_price_for_deal_color));		
				
				// Each of "3", "2" and "1" selects its own star background, and only "3" also
				// changes the text colours.
				String relevance = getItemData(position).getRelevance();
				if("3".equals(relevance)) {
					text.setTextColor(fragment.getResources().getColor(R.color.lime_500));
					relevanceLevel.setTextColor(fragment.getResources().getColor(R.color.lime_700));
					statusText.setTextColor(fragment.getResources().getColor(R.color.lime_700));
					star.setBackgroundResource(R.drawable.market_icon5);
				} else if("2".equals(relevance)) {					
					star.setBackgroundResource(R.drawable.market_icon4);					
				} else if("1".equals(relevance)) {					
					star.setBackgroundResource(R.drawable.market_icon3);					
				} 
				
				// Each optional field hides its views when the value is null or empty, so a
				// recycled row does not keep stale text.
				bindOptionalText(remarkLabel, remark, getItemData(position).getRemark());
				bindOptionalText(noteLabel, note, getItemData(position).getNote());
				bindOptionalText(generalLabel, null, getItemData(position).getComment());
				bindOptionalText(general, null, getItemData(position).getExtra());
				
			  text.setText(getItemData(position).getTitle());
			  relevanceLevel.setText(getItemData(position).getRelevance());
			  previousText.setText(getItemData(position).getPreviousPrice());
			  forecastText.setText(getItemData(position).getForecastPrice());
			  statusText.setText(getItemData(position).getActualPrice());
			  // The displayed time runs from the first space up to the last colon. "d 20:30:00"
			  // gives " 20:30". For "d 20:30" the first and last colons coincide, so everything
			  // after the space, " 20:30", is kept. Without a space the whole string is shown.
			  int startIndex = getItemData(position).getPublishTime().indexOf(" ");
			  int endIndex = getItemData(position).getPublishTime().lastIndexOf(":");
			  int minute = getItemData(position).getPublishTime().indexOf(":");
			  
			  if(startIndex > -1) {
				  if(endIndex == minute) {
					  timeText.setText(getItemData(position).getPublishTime().substring(startIndex));
				  }else{
					  timeText.setText(getItemData(position).getPublishTime().substring(startIndex, endIndex));
				  }
			  }else{
				  timeText.setText(getItemData(position).getPublishTime());
			  }	
					
				// Flags are found in two steps, from local country name to dictionary key and from
				// key to flag drawable; an unknown name falls back to the launcher icon.
				if(fragment.countryDictionary.getKeysByLocalName().get(getItemData(position).getCountry()) != null) {
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(fragment.countryDictionary.getFlagResIds().get(fragment.countryDictionary.getKeysByLocalName().get(getItemData(position).getCountry())));
				}else{
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(R.drawable.ic_launcher);
				}
				// The time label's style is reset here and changed below only for pending rows,
				// again because views are recycled.
				timeText.setBackgroundColor(fragment.getResources().getColor(android.R.color.transparent));
				timeText.setTextColor(fragment.getResources().getColor(R.color.holo_blue_dark_normal));
				final String title = getItemData(position).getTitle();
				final long initialTime = getItemData(position).getPublishTimestamp();
				// Only rows whose status equals the pending text get a reminder action. With a
				// reminder, the label gets the done icon and a delete listener; without one, it
				// gets the add icon and a listener that holds the publish timestamp.
				if(statusText.getText().toString().equals("待公布")) {
					timeText.setBackgroundColor(fragment.getResources().getColor(R.color.gray500_alpha));
					timeText.setTextColor(fragment.getResources().getColor(R.color.grey_white_1000));
					Drawable add = fragment.getResources().getDrawable(R.drawable.ic_alarm_add_grey600_24dp);
					Drawable reminderAdded = fragment.getResources().getDrawable(R.drawable.ic_assignment_turned_in_grey600_24dp);
					// setCompoundDrawables draws with each drawable's own bounds, so the intrinsic
					// size is set first; without it the icons would have no size.
					add.setBounds(0, 0, add.getIntrinsicWidth(), add.getIntrinsicHeight());
					reminderAdded.setBounds(0, 0, reminderAdded.getIntrinsicWidth(), reminderAdded.getIntrinsicHeight());
					if(getItemData(position).isReminderSet()) {
						timeText.setCompoundDrawables(reminderAdded, null, null, null);
						final String titleAfterAdd = title;
						timeText.setOnClickListener(new DeleteEventClickListener(this, statusText, titleAfterAdd));						
					}else {
						timeText.setCompoundDrawables(add, null, null, null);
						final String titleBeforeAdd = title;
						timeText.setOnClickListener(new PendingEventClickListener(this, statusText, initialTime, titleBeforeAdd));
					}
				}else{
					// Released rows get no icon and a no-op listener, which replaces any reminder
					// listener left over from a recycled view.
					timeText.setCompoundDrawables(null, null, null, null);
					timeText.setOnClickListener(new EmptyClickListener(this));
				}
				// These must be written before ItemClickListener is built, because its constructor
				// copies pendingDate. Every later bound row overwrites them, so only the
				// listener's copy stays tied to this row.
				fragment.pendingDate = getItemData(position).getTitle() +  " 前值：" + getItemData(position).getPreviousPrice() + " 预测值：" + getItemData(position).getForecastPrice() + " 实际值：" + getItemData(position).getActualPrice();
				fragment.pendingIndex = position;
				eventItem.setOnClickListener(new ItemClickListener(this, position));				
			}else if(itemViewType == 2) {				
				TextView text = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_name);
				TextView relevanceLevel = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_relevant);
				TextView previousText = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_previous);
				TextView forecastText = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_forecast);
				TextView statusText = (TextView)ViewHolderUtil.get(view, R.id.id_event_data_item_status);
				TextView timeText = (TextView)ViewHolderUtil.get(view, R.id.marketTimeText);
				final ImageView star = (ImageView)ViewHolderUtil.get(view, R.id.id_event_data_item_star);
				final ImageView icon = (ImageView)ViewHolderUtil.get(view, R.id.id_event_data_item_icon);
				
				statusText.setTextColor(fragment.getResources().getColor(R.color.event_color));				
				text.setTextColor(fragment.getResources().getColor(R.color.use_price_for_deal_color));		
				
				// Notice rows follow the same star and colour rules, driven by importance, and
				// their title reads "(country)title detail".
				String relevance = getExtraItem(position).getImportance();
				if("3".equals(relevance)) {
					text.setTextColor(fragment.getResources().getColor(R.color.lime_500));
					relevanceLevel.setTextColor(fragment.getResources().getColor(R.color.lime_700));
					statusText.setTextColor(fragment.getResources().getColor(R.color.lime_700));
					star.setBackgroundResource(R.drawable.market_icon5);
				} else if("2".equals(relevance)) {					
					star.setBackgroundResource(R.drawable.market_icon4);					
				} else if("1".equals(relevance)) {					
					star.setBackgroundResource(R.drawable.market_icon3);					
				} 				
			  
			  text.setText("("+ getExtraItem(position).getCountry() + ")" + getExtraItem(position).getTitle() + " " + getExtraItem(position).getDetail());

			  // The same time trimming as for events, applied to the notice time.
			  int startIndex = getExtraItem(position).getTime().indexOf(" ");
			  int endIndex = getExtraItem(position).getTime().lastIndexOf(":");
			  int minute = getExtraItem(position).getTime().indexOf(":");
			  
			  if(startIndex > -1) {
				  if(endIndex == minute) {
					  timeText.setText(getExtraItem(position).getTime().substring(startIndex));
				  }else{
					  timeText.setText(getExtraItem(position).getTime().substring(startIndex, endIndex));
				  }
			  }else{
				  timeText.setText(getExtraItem(position).getTime());
			  }	
					
				if(fragment.countryDictionary.getKeysByLocalName().get(getExtraItem(position).getCountry()) != null) {
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(fragment.countryDictionary.getFlagResIds().get(fragment.countryDictionary.getKeysByLocalName().get(getExtraItem(position).getCountry())));
				}else{
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(R.drawable.ic_launcher);
				}			
			}
		}catch (Exception e) {
			Log.e("PriceListAdapter", "Failed to bind row " + position, e);
		}		
		return view;
	}

	// Shows the text (and its optional companion view) only when there is content
	private void bindOptionalText(final TextView itemText, TextView itemLabel, String content) {
		// The content is written only to the first view, and the second is just shown or hidden
		// along with it. The literal-first equals also accepts null, which the second test then
		// catches.
		if("".equals(content) || null==content) {			
			itemText.setVisibility(View.GONE);
			if(itemLabel != null){
				itemLabel.setVisibility(View.GONE);
			}
		} else{
			itemText.setVisibility(View.VISIBLE);
			if(itemLabel != null){
				itemLabel.setVisibility(View.VISIBLE);
			}
			itemText.setText(content);
		}
	}


	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}


}
