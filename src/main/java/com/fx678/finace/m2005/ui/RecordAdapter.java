/*
 * Adapter for the binary option record list. It reads records, inflater, positionApi and the
 * position field from the owning fragment. getView inflates a row once, caches its views in a
 * RecordHolder tag for reuse, then fills it from the record at that position. Position 0 shows the
 * current price. Any other position shows expiry price, payout and a win or loss mark. Price
 * colour and the mark come from comparing the shown price with the order price.
 */
package com.fx678.finace.m2005.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fx678.finace.R;

class RecordAdapter extends BaseAdapter
{
  final RecordListFragment owner;

  /**
   * The context argument is not kept; resources and the inflater come from the owner.
   */
  public RecordAdapter(RecordListFragment owner, Context context)
  {
    this.owner = owner;
  }

  public int getCount()
  {
    // A null record list gives 0 rows instead of failing.
    if (this.owner.records != null)
      return this.owner.records.size();
    return 0;
  }

  public Object getItem(int position)
  {
    return this.owner.records.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    try
    {
      view = null;
      if ((position >= 0) && (this.owner.records.size() > 0))
      {
        RecordHolder holder;
        // A new row inflates the item layout and stores a RecordHolder as its tag, so later reuse
        // of that row skips findViewById.
        if (convertView == null)
        {
          view = this.owner.inflater.inflate(R.layout.m2005_order_item, null);
          try
          {
            holder = new RecordHolder(this);
            holder.row = ((TableLayout)view.findViewById(R.id.m2005_layout_order));
            holder.nameText = ((TextView)view.findViewById(R.id.m2005_order_item_codename));
            holder.codeText = ((TextView)view.findViewById(R.id.m2005_order_item_id));
            holder.priceText = ((TextView)view.findViewById(R.id.m2005_order_item_price));
            holder.referenceText = ((TextView)view.findViewById(R.id.m2005_order_item_orderprice));
            holder.timeText = ((TextView)view.findViewById(R.id.m2005_order_item_ordertime));
            holder.amountText = ((TextView)view.findViewById(R.id.m2005_order_item_investment));
            holder.expiryTimeText = ((TextView)view.findViewById(R.id.m2005_order_item_expirytime));
            holder.payoutText = ((TextView)view.findViewById(R.id.m2005_order_item_payout));
            holder.payoutLabel = ((TextView)view.findViewById(R.id.m2005_order_item_payout_name));
            holder.labelText = ((TextView)view.findViewById(R.id.m2005_order_item_nowprice_name));
            holder.directionIcon = ((ImageView)view.findViewById(R.id.m2005_order_item_iv_up_down));
            holder.resultText = ((TextView)view.findViewById(R.id.m2005_order_win));
            view.setTag(holder);
          }
          catch (Exception e)
          {
            // the freshly inflated row is returned without its contents
            return view;
          }
        }
        else
        {
          // A recycled row reuses the holder stored by the inflation branch.
          holder = (RecordHolder)convertView.getTag();
          view = convertView;
        }
        // An exception from any setter, format or parse in this block lands in the empty catch,
        // and the remaining fields of the row are not written.
        try
        {
          holder.nameText.setText(this.owner.records.get(position).getCodeName());
          holder.codeText.setText(this.owner.records.get(position).getPositionId());
          holder.referenceText.setText(this.owner.records.get(position).getOrderPrice());
          holder.timeText.setText(this.owner.positionApi.formatTime(this.owner.records.get(position).getOrderTime(), "yy-MM-dd HH:mm"));
          // Position 0 hides payout and result and labels the price as current. Other positions
          // show expiry price, payout and the result mark. Visibility is set in both branches
          // because a recycled row keeps the state of the last record it showed.
          if (this.owner.position == 0)
          {
            holder.priceText.setText(this.owner.records.get(position).getPrice());
            holder.labelText.setText("现价");
            holder.payoutLabel.setVisibility(View.INVISIBLE);
            holder.payoutText.setVisibility(View.INVISIBLE);
            holder.resultText.setVisibility(View.GONE);
          }
          else
          {
            holder.priceText.setText(this.owner.records.get(position).getExpiryPrice());
            holder.labelText.setText("到期");
            holder.payoutText.setVisibility(View.VISIBLE);
            holder.payoutText.setText(this.owner.records.get(position).getPotentialPayout());
            holder.resultText.setVisibility(View.VISIBLE);
          }
          // Direction 1 shows the call icon; any other value shows the put icon.
          if (this.owner.records.get(position).getDirection() == 1)
            holder.directionIcon.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.m2005_call_small_icon));
          else
            holder.directionIcon.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.m2005_put_icon_small));
          // Runs only when a price is shown. E.g. a price of 1.2050 against an order price of
          // 1.2000 turns red, and on position 1 a call reads 盈 and a put 损. An equal price counts
          // as not higher, so it turns green and the marks swap.
          if (!holder.priceText.getText().toString().equals(""))
          {
            if (Float.parseFloat(holder.priceText.getText().toString()) > Float.parseFloat(holder.referenceText.getText().toString()))
            {
              holder.priceText.setTextColor(Color.RED);
              if (this.owner.position == 1)
              {
                if (this.owner.records.get(position).getDirection() == 1)
                  holder.resultText.setText("盈");
                else
                  holder.resultText.setText("损");
              }
            }
            else
            {
              holder.priceText.setTextColor(this.owner.getResources().getColor(R.color.green_500));
              if (this.owner.position == 1)
              {
                if (this.owner.records.get(position).getDirection() == 1)
                  holder.resultText.setText("损");
                else
                  holder.resultText.setText("盈");
              }
            }
          }
          // Investment gets a leading $, and the expiry time goes through formatTime in GMT+8 like
          // the order time.
          holder.amountText.setText("$" + this.owner.records.get(position).getInvestment());
          holder.expiryTimeText.setText(this.owner.positionApi.formatTime(this.owner.records.get(position).getExpiryTime(), "yy-MM-dd HH:mm"));
        }
        catch (Exception e)
        {
        }
      }
    }
    catch (Exception e)
    {
      // An exception outside the fill step, such as a null record list, returns the recycled view
      // unchanged.
      view = convertView;
    }
    return view;
  }

  /**
   * Only defers to BaseAdapter, which tells the list view to rebind its rows from the fragment's
   * records.
   */
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
