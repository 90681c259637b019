package com.lantevik.pandainjungle;

import java.util.ArrayList;

/**
 * Bridge the game core calls for ads, sign-in, scores, sharing and purchases. The Android
 * implementation turns most calls into Handler messages and leaves several as no-ops.
 */
public abstract interface ActionResolver
{
  public abstract void RemoveAd();

  public abstract void showFullAds();

  public abstract void versionSDK();

  public abstract void feedbackSDK();

  public abstract void loadFullAds();

  public abstract void qihooLogin();

  public abstract void showIndustrialAds();

  public abstract void Doquery();

  public abstract void setCoinBuyDialog();

  public abstract void showStartAppInterstitial();

  public abstract void showExitDialog();

  public abstract void showStartappAds();

  public abstract void facebook(int score);

  public abstract void facebookPost();

  public abstract void facebookPostScore(String score);

  public abstract void googlePlusRating(boolean enable);

  public abstract void openGooglePlus();

  public abstract void openUri();

  public abstract void openUriRate();

  public abstract void openWhatsAppSharing();

  public abstract void share(String score);

  /**
   * status and skuName describe the purchase to start. The Android implementation stores both in
   * static fields before signalling its billing handler.
   */
  public abstract void showInapp(int status, String skuName);

  public abstract void sendFeedBack();

  public abstract void flurry(String tag);

  public abstract void showAds(boolean show);

  public abstract void showBannerAds(boolean show);

  public abstract void showMobileCoreAds(boolean show);

  public abstract void adjustBannerPos(boolean isCenter);

  public abstract void adjustAddsRight(boolean isCenter);

  public abstract void submitScore(int score);

  /**
   * Both values are stored for the exit interstitial handler to read.
   */
  public abstract void showAdmobInterestialOnExit(boolean mainMenuExit, String adComingPos);
  
  public abstract void loginGooglePlay();

  public abstract void logoutGooglePlay();

  public abstract void showLeaderBoardGooglePlay();

  public abstract void showLeaderBoard();

  public abstract void showScoreGooglePlay();

  public abstract void submitScoreGooglePlay(int score);

  public abstract void showAchivment();

  /**
   * Each entry in achList names one achievement to unlock.
   */
  public abstract void UnlockAchievements(ArrayList<String> achList);

  public abstract void showAchievmentGooglePlay();

  public abstract void submitAchievmentGooglePlay(int score);

  public abstract void showGlobalScore();

  public abstract void submitGlobalScore(int score, String name);

  public abstract void showCheckin();

  public abstract void score();
}
