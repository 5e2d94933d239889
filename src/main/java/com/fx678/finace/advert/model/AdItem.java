/*
 * Plain holder for one launch advertisement, read field by field through its getters when
 * AdFetchTask stores each ad in shared preferences. The key becomes the suffix of every stored
 * preference name, and time and version drive the countdown and the image file name in the launch
 * screens. jsonKey has no accessor here and is only read by toString.
 */
package com.fx678.finace.advert.model;

/**
 * Model for advertise items.
 */
public class AdItem {

  /**
   * Slot identifier: LogoA accepts a slot only when the preference "key" plus this value holds the
   * same string, e.g. ADVERT_LAUNCH_720_1280.
   */
  private String key;
  private String jsonKey;

  private String type;
  private String url;
  private String title;      // Ad item title.
  private String imageUrl;
  private String identify;
  /**
   * StartAdvertA reads this as a whole number of countdown seconds.
   */
  private String time;
  private String version;


  // Getter / Setter
  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public String getIdentify() {
    return identify;
  }

  public void setIdentify(String identify) {
    this.identify = identify;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }
  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }
  
  @Override
  public String toString() {
    return "HT_AD2{" +
        "jsonkey='" + jsonKey + '\'' +
        ", key='" + key + '\'' +
        ", title='" + title + '\'' +
        ", url='" + url + '\'' +
        ", type='" + type + '\'' +
        ", image_url='" + imageUrl + '\'' +
        ", identify='" + identify + '\'' +
        ", start_ad_v='" + version + '\'' +
        '}';
  }
}
