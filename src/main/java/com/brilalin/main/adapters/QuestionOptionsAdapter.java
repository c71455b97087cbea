/*
 * Builds one row per question, each with a title and a radio group whose buttons are recreated on
 * every bind from the options LoadDataDao returns for that question. The stored answer for the
 * question, the selected category and the survey is checked on bind, and each later choice is
 * written back through MerchandiserDataDao. The question with id 1 also carries a photo: its row
 * shows an image loaded from a file named after the selected shop, root and category. Choosing an
 * option titled Yes opens CameraActivity, and choosing No deletes that file. Both answer keys and
 * file names are read from UploadAbleDataConteiner at bind and click time.
 */
package com.brilalin.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class QuestionOptionsAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Questions shown; the click listener captures position and looks up the question it answers
	 * in this list.
	 */
	private ArrayList<Question> list;

	public QuestionOptionsAdapter(Context context,
			ArrayList<Question> questionVector) {
		this.context = context;
		this.list = questionVector;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		if (list != null && list.size() > 0)
			return list.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * A method is used to get View.
	 */

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.question_list_item, null);
			holder = new ViewHolder();

			holder.text = (TextView) convertView
					.findViewById(R.id.list_title_text);

			holder.radioGroup = (RadioGroup) convertView
					.findViewById(R.id.radioGroup);
			holder.questionImage = (ImageView) convertView.findViewById(R.id.question_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (list != null || list.size() != 0) {

			holder.text.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
			holder.text.setText(list.get(position).getTitle());

		}
		// Only question id 1 carries a photo; other rows hide the image as INVISIBLE, which keeps
		// its space in the layout.
		if (list.get(position).getId() == 1) {

			holder.questionImage.setVisibility(View.VISIBLE);
			// NO_CACHE makes Picasso skip its memory cache, so a photo retaken under the same file
			// name is read again rather than the old bitmap being shown; a missing file falls back
			// to the picture_small drawable.
			Picasso.with(context).load(loadFile()).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.picture_small).into(holder.questionImage);
		}
		else {
			holder.questionImage.setVisibility(View.INVISIBLE);
		}
		ArrayList<Option> optionList = LoadDataDao
				.getOptionList(list.get(position).getId());
		// The old listener is removed first so clearing and rebuilding the buttons saves nothing.
		// The buttons are rebuilt on every bind so a recycled row shows this question's options.
		holder.radioGroup.setOnCheckedChangeListener(null);
		holder.radioGroup.clearCheck();
		holder.radioGroup.removeAllViews();
			for (int ix = 0; ix < optionList.size(); ix++) {

				RadioButton btn = new RadioButton(context);
				// The option's id becomes the button's view id, which is what check() matches the
				// saved option id against and what onCheckedChanged receives as checkedId.
				btn.setId(optionList.get(ix).getId());

				btn.setText(optionList.get(ix).getTitle());
				btn.setPadding(5, 0, 0, 0);

				RadioGroup.LayoutParams para = new RadioGroup.LayoutParams(
						context, null);
				para.setMargins(10, 5, 0, 0);
				btn.setLayoutParams(para);

				holder.radioGroup.addView(btn);

			}
		// The saved answer is keyed by question id, the parsed selected category id and the survey
		// id from UserPreferences.
		MerchandiserQuestionDetail merchandiserQuestionDetail = LoadDataDao.getMerchandiserQuestionDetailsData(list.get
				(position).getId(),Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), UserPreferences.getPreferences().getSurveyId(context));
		if (merchandiserQuestionDetail != null) {
			holder.radioGroup.check(merchandiserQuestionDetail.getOptionId());
		} else {

			// check(-1) leaves no button selected when nothing is stored for this question.
			holder.radioGroup.check(-1);

		}
		// The listener is attached only after the saved answer has been checked, so restoring it
		// on bind neither stores it again nor starts the camera.
		holder.radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						int childCount = group.getChildCount();
						// The loop finds the button whose id equals checkedId; a checkedId of -1
						// matches no button and stores nothing.
						for (int x = 0; x < childCount; x++) {
							RadioButton btn = (RadioButton) group.getChildAt(x);
							if (btn.getId() == checkedId) {
								MerchandiserQuestionDetail merchandiserQuestionDetail = new MerchandiserQuestionDetail();
								merchandiserQuestionDetail.setAsseTypeCategoryId(Utils.parseInteger(UploadAbleDataConteiner
										.getDataContainer().getSelectedCategory().getCategoryId()
										));
								merchandiserQuestionDetail.setOptionId(btn
										.getId());
								merchandiserQuestionDetail.setQuestionId(list
										.get(position).getId());

								MerchandiserDataDao
										.insertMerchandiserQuestionDetail(
												merchandiserQuestionDetail,
												context);
							// For question 1 the option's text, compared ignoring case, decides
							// the side effect: an option titled YES also opens the camera, and
							// titles other than Yes or No do nothing extra.
							if (list.get(position).getId() == 1 && btn.getText().toString().equalsIgnoreCase("Yes")) {
								loadCamera();
							}
								else if(list.get(position).getId() == 1 && btn.getText().toString().equalsIgnoreCase("No")){
									loadFile().delete();
                            }

							}
						}

					}
				});

		return convertView;
	}
	/**
	 * Builds the photo name from the selected shop id, root id and category id, e.g. shop 12, root
	 * 3, category 5 gives questionImage_12_3_5, and resolves it through Utils.loadImageFileObject;
	 * the same name is used both to display and to delete the photo.
	 */
	public File loadFile(){
		String fileName = "questionImage_" +
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId()+"_"+
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId()+"_"+
				UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();

		return Utils.loadImageFileObject(context,fileName);
	}
	/**
	 * The context is cast to Activity, so this adapter must be created with an Activity; the value
	 * 29 is sent both as the image_type extra and as the request code that comes back to that
	 * activity's onActivityResult.
	 */
	public void loadCamera(){

		Intent cameraIntent = new Intent(context,
                CameraActivity.class);
		cameraIntent.putExtra(context.getString(R.string.image_type),29);
		cameraIntent.putExtra("category_id",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId
				()));
		((Activity) context).startActivityForResult(cameraIntent,29);
	}

	class ViewHolder {
		TextView text;
		RadioGroup radioGroup;
		ImageView questionImage;

	}

}
