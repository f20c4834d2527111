// Stand-in for the InDe runtime class com.progamma.is.Params (written from its callers in ValleRio).
package com.progamma.is;

/** The application's configuration parameters, filled by the generated MyParams. */
public class Params implements java.io.Serializable {
  public int MAX_FORMS, MAX_INDICATORS, MAX_COMMANDS, MAX_COMMAND_SETS, MAX_TIMERS;
  public boolean ICDebug, DemoMode;
  public boolean UseFastRowSelector, PanelIsLockable, InfoMessages, UseSmallIcon, NativeBlob, UseClientMask,
      UseDecimalDot, PanelConfirmDelete, PanelHighlightDelete, ShowFieldImageInValue, ShowDisabledFieldActivator,
      ConvertNullToValue, UseRD, TruePopup, UseIDTag, ShowRD, UseFK, UseDoubleClick, PanelsSortAlways,
      EnablePanelMultiSelection, ShowPanelMultiSelection, ActivePanelMultiSelection, SelectAllOnlyVisible,
      PanelQBEEmpty, UseCollapsableFrames, ShowDisabledIcons, RightAlignedIcons, AllowMasterPanelNav,
      PanelsLikeSearch, UseRD3, UseRD4, PullToRefresh, UseDynVS, EnableGFX, EnableSound, EnableRichTooltip,
      MultiSelectionComboBox, UseCollapsableGroups, TooltipOnEachRow, EnableFrameResize, QBETrueLessThan,
      PanelEnableInsertWhenLocked, PanelFixActiveRowWhenScrolled, LKEDOAllProperties, UseHTML5Upload,
      CompletePanelBorders, UseZones, EnableVoice, UseIDEditor, EnterChangeFocus, PanelRefreshOnSort, ExportUTF8,
      PanelLimitOnGetSmartLookup, PanelInvalidLkeToNull, PanelInsertMaxScroll, PanelsRowHeightResize;
  public int AutoDynRows, ActImgWidth, EditUpdErrorMode, EditInsErrorMode, FinalUpdErrorMode, FinalInsErrorMode,
      PanelCommandMask, PanelExtendedCommandMask, HtmlConstraints, ChangeRowDelay, LoadingPolicy, ToolbarPosition,
      BorderType, TooltipErrorMode, MaxRequestSize, PanelsLikeMode, PanelListQBE, MaxLookupRows;
  public String Theme, DefaultDateMask, DefaultTimeMask, DefaultCurrencyMask, DefaultFloatMask, IWCacheControl,
      AutoSaveType, HelpFeatures, SmartLookupIcon, IonicDarkMode;
}
