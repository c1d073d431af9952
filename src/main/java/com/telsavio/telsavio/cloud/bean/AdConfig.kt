/*
 * A named HashMap from string keys to AdBundle lists, read from ad_config.
 */
package com.telsavio.telsavio.cloud.bean

class AdConfig : HashMap<String, ArrayList<AdBundle>>()
