/*
 * Declares the calls that game code makes into the host platform: ads, in-app purchase, sign-in,
 * leaderboards and achievements, social sharing, feedback and outside links. Each implementation
 * decides what a call does. Several calls pass a value, such as a score, a SKU name, a flag or a
 * tag, along with the request.
 */
package com.lantevik.pandainjungle;

import java.util.ArrayList;

public interface ActionResolver
{
  public void RemoveAd();

  public void showFullAds();

  public void versionSDK();

  public void feedbackSDK();

  public void loadFullAds();

  public void qihooLogin();

  public void showIndustrialAds();

  public void Doquery();

  public void setCoinBuyDialog();

  public void showStartAppInterstitial();

  public void showExitDialog();

  public void showStartappAds();

  public void facebook(int score);

  public void facebookPost();

  public void facebookPostScore(String score);

  public void googlePlusRating(boolean enable);

  public void openGooglePlus();

  public void openUri();

  public void openUriRate();

  public void openWhatsAppSharing();

  public void share(String score);

  /**
   * status and skuName belong to one purchase request; the Android implementation stores them as
   * buyStatus and currentSkuName before signalling its billing handler.
   */
  public void showInapp(int status, String skuName);

  public void sendFeedBack();

  public void flurry(String tag);

  public void showAds(boolean show);

  public void showBannerAds(boolean show);

  public void showMobileCoreAds(boolean show);

  public void adjustBannerPos(boolean isCenter);

  public void adjustAddsRight(boolean isCenter);

  public void submitScore(int score);

  /**
   * Both values go with the exit-interstitial request; the Android implementation keeps them in
   * mainMenuExitBool and adComingPos.
   */
  public void showAdmobInterestialOnExit(boolean mainMenuExit, String adComingPos);
  
  public void loginGooglePlay();

  public void logoutGooglePlay();

  public void showLeaderBoardGooglePlay();

  public void showLeaderBoard();

  public void showScoreGooglePlay();

  public void submitScoreGooglePlay(int score);

  public void showAchivment();

  public void UnlockAchievements(ArrayList<String> achList);

  public void showAchievmentGooglePlay();

  public void submitAchievmentGooglePlay(int score);

  public void showGlobalScore();

  public void submitGlobalScore(int score, String name);

  public void showCheckin();

  public void score();
}
