package com.brilalin.main.bo;

import com.brilalin.main.network.HTTPWorkerAsyncTask;

import java.io.InputStream;

/**
 * Receiver of a binary HTTPWorkerAsyncTask response. dataArrived reads the stream on the worker
 * thread; dataParsed then runs on the UI thread.
 */
public interface DataListener {

    void dataArrived(Object object, InputStream inputStream);

    void dataParsed();

    void cancleRequest();

    void setHTTPWorker(HTTPWorkerAsyncTask httpWorker);
}
