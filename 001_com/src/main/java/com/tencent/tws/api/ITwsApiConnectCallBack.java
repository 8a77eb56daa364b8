/*
 * Receives the outcomes of a TwsApiConnector's link to the API service: connected, disconnected,
 * or a service version that does not fit.
 */
package com.tencent.tws.api;

/**
 * Told on the main thread how a TwsApiConnector's link to the API service goes.
 */
public interface ITwsApiConnectCallBack {

	/**
	 * The API service is bound and its version fits; the connector wraps its binder.
	 */
	void onConnect(TwsApiConnector oConnector);

	void onDisconnect();

	/**
	 * The service's API version does not fit this client.
	 */
	void onApiUncompatible();
}
