/*
 * Describes one product in a survey: id and name as text, a must-have marker as text, a category
 * id, facing and depth counts, and an int marker for competition products.
 */
package com.brilalin.main.bo;

public class Product {

    private String productId;
    private String productName;
    private String productMustHave;
    /**
     * categoryId and depth have setters but no getters, so code outside this class cannot read
     * them back through this type.
     */
    private String categoryId;
    private int facing;
    private int depth;
    /**
     * Held as an int, not a boolean. This class gives no meaning to particular values, so callers
     * must agree on them, and a new instance holds 0.
     */
    private int isCompetitionProduct;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductMustHave() {
        return productMustHave;
    }

    public void setProductMustHave(String productMustHave) {
        this.productMustHave = productMustHave;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getIsCompetitionProduct() {
        return isCompetitionProduct;
    }

    public void setIsCompetitionProduct(int isCompetitionProduct) {
        this.isCompetitionProduct = isCompetitionProduct;
    }
}
