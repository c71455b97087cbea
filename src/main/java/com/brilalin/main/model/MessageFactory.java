/*
 * Maps numeric server status codes to Message objects that carry the code and, for some codes, a
 * user-facing description.
 */
package com.brilalin.main.model;

public class MessageFactory {
    public  final static int  STATUS_NORMAL              = -1;
    public  final static int  SUCCESS                    = 1;
    public  final static int  ERROR_AUTHENTICATION       = 0;
    public  final static int  ERROR_AUTHORIZATION        = 2;
    public  final static int  ERROR_NETWORK              = 3;
    public  final static int  ERROR_VERSION              = 4;
    /**
     * ERROR_IMEI and ERROR_EMPLOYEE_CODE have no text here, so getMessage returns only their code.
     */
    public  final static int  ERROR_IMEI                 = 9;
    public  final static int  ERROR_EMPLOYEE_CODE        = 10;

    public  final static String ERROR_AUTHENTICATION_MSG     = "This device is not authorized for using this application";
    public  final static String ERROR_AUTHORIZATION_MSG      = "Invalid merchandiser code";
    public  final static String ERROR_NETWORK_MSG            = "Something wrong with the request, Please ensure you are using right version";
    public  final static String ERROR_VERSION_MSG            = "A new version with updated features is now available. Press update to download";

    /**
     * The id is always the given status. Only ERROR_AUTHENTICATION, ERROR_AUTHORIZATION,
     * ERROR_NETWORK and ERROR_VERSION get a description, so getMessage(9) or getMessage(SUCCESS)
     * returns a Message whose description was never set.
     */
    public static  Message getMessage(int status){
        Message message = new Message();
        message.setId(status);

        switch (status) {
            case ERROR_AUTHENTICATION:
                message.setDescription( MessageFactory.ERROR_AUTHENTICATION_MSG);
                break;

            case ERROR_AUTHORIZATION:
                message.setDescription(MessageFactory.ERROR_AUTHORIZATION_MSG);
                break;

            case ERROR_NETWORK:
                message.setDescription (MessageFactory.ERROR_NETWORK_MSG);
                break;

            case ERROR_VERSION:
                message.setDescription (MessageFactory.ERROR_VERSION_MSG);
                break;

            default:
                break;
        }
        return message;
    }


}
