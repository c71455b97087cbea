package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.network.CommunicationUtil;

import java.io.InputStream;

/**
 * Reads the binary login, route, product and shop downloads of one project type into the
 * database; LoginFactory picks the implementation.
 */
public interface HelperInterface {

    void readData(Context context, CommunicationUtil communicationUtil, InputStream inputStream);

    void refreshRoutes(Context context, CommunicationUtil communicationUtil, InputStream inputStream);

    void refreshProducts(Context context, CommunicationUtil communicationUtil, InputStream inputStream);

    void readSupervisorShops(Context context, CommunicationUtil communicationUtil, InputStream inputStream,
                             int routeId) throws Exception;
}
