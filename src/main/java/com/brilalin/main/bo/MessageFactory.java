/*
 * Turns a numeric status code into a Message whose id is that code and whose description is the
 * matching user-facing text from the constants declared here.
 */
package com.brilalin.main.bo;

import com.brilalin.main.model.Message;
import java.io.Serializable;

public class MessageFactory implements Serializable {

    public static final int SUCCESS = 1;
    public static final int ERROR_AUTHENTICATION = 0;
    public static final int ERROR_AUTHORIZATION = 2;
    /**
     * getMessage does not handle this code, and it does not handle SUCCESS either. Passing 22 or 1
     * yields a Message with only its id set.
     */
    public static final int ERROR_DEVICE_TIME_CHANGE = 22;
    public static final int ERROR_NETWORK = 3;
    public static final int ERROR_VERSION = 4;

    public static final String ERROR_AUTHENTICATION_MSG = "This device is not authorized for using this application";
    public static final String ERROR_AUTHORIZATION_MSG = "Invalid merchandiser code";
    public static final String ERROR_NETWORK_MSG = "Something wrong with the request, Please ensure you are using right version";
    public static final String ERROR_VERSION_MSG = "A new version with updated features is now available. Press update to download";


    public static Message getMessage(int parameterId){
        Message msg = new Message();

        msg.setId(parameterId);

        // The cases use literal values equal to the constants; for example, getMessage(3) gives id
        // 3 with ERROR_NETWORK_MSG. There is no default branch, so any other code leaves the
        // description unset.
        switch (parameterId){
            case 0:
                msg.setDescription(ERROR_AUTHENTICATION_MSG);
                break;
            case 2:
                msg.setDescription(ERROR_AUTHORIZATION_MSG);
                break;
            case 3:
                msg.setDescription(ERROR_NETWORK_MSG);
                break;
            case 4:
                msg.setDescription(ERROR_VERSION_MSG);
                break;
        }
        return msg;
    }
}
