/*
 * Profile fields a user can update: an image URL plus contact, email and cnic strings, each held
 * as given with no format checks.
 */
package com.brilalin.main.bo;

public class UpdateProfile {

    private String imageUrl;
    private String contact;
    private String email;
    /**
     * cnic is a String, so leading zeros or separators survive exactly as typed.
     */
    private String cnic;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }
}
