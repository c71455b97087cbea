/*
 * Lists retailer remark types as title rows and colours each by whether MerchandiserDataDao
 * records that title as visited for the given shop and root under the type string "0". The titles
 * are loaded once in the constructor; if loading throws, the list stays null and the Utils list
 * alert is shown immediately. An empty or null list still yields one placeholder row, and binding
 * it raises the same alert.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class RetailerRemarksParentTitleAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater  mInflater;
    /**
     * Remark types in display order; null when loading threw.
     */
    private Vector<Remarks> parentTitleVector;
    
    private String shopId, rootId;
    /**
     * Starts false; guards the alert raised from getView so it appears once per adapter.
     */
    private boolean alertShown;
    
    
    public Vector<Remarks> getParentTitleVector()
    {
        return parentTitleVector;
    }
    
    
    /**
     * The argument order is shop, root, then context, unlike the other adapters here, which take
     * the context first.
     */
    public RetailerRemarksParentTitleAdapter(String shopId, String rootId, Context context)
    {
        
        this.context = context;
        mInflater  = LayoutInflater.from(context);
        try
        {
            // The loader takes no shop or root, so the same title list is used whatever shop is
            // selected.
            parentTitleVector = LoadDataDao.populateRetailerRemarksTitle();
        }
        catch (Exception e)
        {
            Utils.getInstance();
            Utils.getVectorListAlert(context,parentTitleVector);
        }
        this.shopId = shopId;
        this.rootId = rootId;

    }
    
    
    
    @Override
    public int getCount()
    {
        
        // One placeholder row is reported for a null or empty list so getView is reached and can
        // show the alert.
        if(parentTitleVector!=null && parentTitleVector.size()>0)
            return parentTitleVector.size();
        else 
            return 1;
        
    }
    
    
    
    @Override
    public Object getItem(int position)
    {

        return parentTitleVector.get(position);
    }

    @Override
    public long getItemId(int position)
    {

        return position;
    }
    
    
    /**
     *  A method is used to get View.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            
            holder.text = (TextView) convertView
                    .findViewById(R.id.row_text_id);
            

            
            convertView.setTag(holder);
        } 
        else 
        {
            holder = (ViewHolder) convertView.getTag();

        }
        if(parentTitleVector != null && parentTitleVector.size() !=0 ){
            // The visit record is looked up by the title text with the fixed type "0", so a
            // renamed remark type would not match visits stored under its old title.
            if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentTitleVector.get(position).getRemarkTypeTitle(),
                    "0"))
            {
                
                Utils.getInstance();
                convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
                holder.text
                        .setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
            }
            else
            {
                
                Utils.getInstance();
                convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
                holder.text
                        .setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(parentTitleVector.get(position).getRemarkTypeTitle());
        }
        
        else
        {
            
            // The alert is shown only the first time the placeholder row is bound.
            if (!alertShown)
            {
                // The flag is set before the alert is raised, so a rebind triggered while the
                // alert is being created cannot show a second one.
                alertShown = true;
                Utils.getInstance();
                Utils.getVectorListAlert(context,parentTitleVector);
            }
        }
        
        // For the placeholder row no text is set, so it shows the layout's default or recycled
        // content.
        return convertView;
        
    }
    
    class ViewHolder 
    {
        TextView text;
    }

}
