/*
 * Models an asset type with an id and title, a list of channel categories, a list of product
 * categories, and Y-style text flags that two boolean helpers interpret. Only id and title carry
 * @Expose, so Gson configured to require that annotation serializes just those two.
 * getProductCount and getBrandCount walk productCategoryList, so they reflect whichever list is
 * currently set. Both lists start empty and can be replaced wholesale through their setters.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.blocbo.ChannelCategoryData;
import com.brilalin.main.blocbo.ProductBrand;
import com.brilalin.main.utils.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class AssetsType {

    @Expose
    private int id;
    @Expose
    private String title;
    private String description;
    private String colorValue;
    private String takePicture;
    private String hasSubcategories;
    /**
     * The list starts empty, so addCategory can append without a prior setCatList call. setCatList
     * stores the caller's own list, and later adds go into that list.
     */
    private ArrayList<ChannelCategoryData> catList = new ArrayList<>();
    private ArrayList<ProductCategory> productCategoryList = new ArrayList<>();
    private String postTakePicture;

    public String getPostTakePicture() {
        return postTakePicture;
    }

    public void setPostTakePicture(String postTakePicture) {
        this.postTakePicture = postTakePicture;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ChannelCategoryData> getCatList() {
        return catList;
    }

    public void setCatList(ArrayList<ChannelCategoryData> catList) {
        this.catList = catList;
    }

    public void addCategory(ChannelCategoryData ccd) {
        catList.add(ccd);
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<ProductCategory> getProductCategoryList() {
        return productCategoryList;
    }

    public void setProductCategoryList(ArrayList<ProductCategory> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }

    /**
     * Sums each category's own product count. For example, categories reporting 3 and 5 give 8,
     * and an empty list gives 0.
     */
    public int getProductCount() {
        int count = 0;
        for (ProductCategory productCategory : productCategoryList) {
            count = count + productCategory.getProductCount();
        }
        return count;
    }

    /**
     * Counts the brands of all categories. For example, brands with 3 and 4 products give 2.
     */
    public int getBrandCount() {
        int count = 0;
        for (ProductCategory productCategory : productCategoryList) {
            // Each brand entry adds exactly 1 whatever its contents, so the result equals the
            // combined length of all the brand lists; an empty productCategoryList gives 0.
            for (ProductBrand productBrand : productCategory.getProductBrandList()) {
                count = count + 1;
            }
        }
        return count;
    }

    public boolean hasSubcategories() {
        // Returns true only when the Utils check is false and the text equals Y ignoring case, so
        // y counts but N, Yes or blank do not. The Utils check runs first, so equalsIgnoreCase is
        // reached only after it.
        return !(Utils.isNullOrEmptyString(hasSubcategories) || !hasSubcategories.equalsIgnoreCase("Y"));
    }

    public String getHasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(String hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public String getTakePicture() {
        return takePicture;
    }

    public void setTakePicture(String takePicture) {
        this.takePicture = takePicture;
    }

    public boolean takePicture() {
        // Applies the same rule as hasSubcategories to takePicture, whereas getTakePicture returns
        // the raw text.
        return !(Utils.isNullOrEmptyString(takePicture) || !takePicture.equalsIgnoreCase("Y"));
    }

    private String selected;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    private int assetSurveyId;

    public int getAssetSurveyId() {
        return assetSurveyId;
    }

    public void setAssetSurveyId(int assetSurveyId) {
        this.assetSurveyId = assetSurveyId;
    }
}
