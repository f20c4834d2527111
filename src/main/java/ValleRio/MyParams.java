/*
 * Holds the application settings as text and number fields. The constructor copies them into the
 * inherited Params fields, turning "YES"/"NO" text into booleans and keyword text into numeric
 * codes. Java runs these field initializers before the constructor body, so the constructor reads
 * the values declared here. Several fields share a name with a base field and hide it, so the
 * constructor writes through super. to reach the base copy. The constructor also takes the MAX_
 * limits from MyGlb and, in one case, sets static IDVariant defaults.
 */
package ValleRio;

import com.progamma.IDVariant;
import com.progamma.is.Glb;
import com.progamma.is.Params;

import java.io.Serializable;

public class MyParams extends Params implements Serializable {
	/*
	 * 	Common Configuration Params.
	 */
	public String Theme = "bootstrapzen";
	public String LANGUAGE = "ITA";
	public String PanelsUseTab = "YES";
	public String PanelsSortAlways = "NO";
	public String PanelsLikeSearch = "YES";
	public String PanelNewInsertMode = "NO";
	public String AutoSaveType = "NONE";
	public int ResponseBufferSize = 48;
	public String CompressResponse = "YES";
	public String IWCacheControl = "CACHE";
	public String PanelFreezeWhenHidden = "YES";
	public String UseFastRowSelector = "YES";
	public String PanelIsLockable = "YES";
	public String InfoMessages = "YES";
	public String NativeBlob = "YES";
	public String UseClientMask = "YES";
	public String UseDecimalDot = "NO";
	public String PanelConfirmDelete = "YES";
	public String ShowDisabledFieldActivator = "YES";
	public String ShowFieldImageInValue = "YES";
	public String UseRD = "YES";
	public String TruePopup = "YES";
	public String UseIDTag = "YES";
	public String ShowRD = "NO";
	public String UseFK = "YES";
	public String UseDoubleClick = "YES";
	public String EnablePanelMultiSelection = "YES";
	public String ShowPanelMultiSelection = "NO";
	public String ActivePanelMultiSelection = "NO";
	public String PanelQBEEmpty = "YES";
	public String HtmlConstraints = "NONE";
	public String UseCollapsableFrames = "YES";
	public String ConvertNullToValue = "YES";
	public int ChangeRowDelay = 300;
	public String SmartLookupIcon = "NO";
	public String ShowDisabledIcons = "NO";
	public String RightAlignedIcons = "NO";
	public String AllowMasterPanelNav = "YES";
	public String ToolbarPosition = "LEFT";
	public String UseRD3 = "YES";
	public String BorderType = "DEFAULT";
    public int TooltipErrorMode = 1;
    public String EnableGFX = "YES";
    public String EnableSound = "NO";
    public String EnableRichTooltip = "NO";
    public String MultiSelectionComboBox = "YES";
    public String UseCollapsableGroups = "NO";
    public String PanelHighlightDelete = "YES";
    public String SelectAllOnlyVisible = "NO";
    public String TooltipOnEachRow = "NO";
    public String EnableFrameResize = "NO";
    public String QBETrueLessThan = "NO";
    public String PanelEnableInsertWhenLocked = "NO";
    public String LKEDOAllProperties = "YES";
    public String LoadingPolicy = "AUTO";
    public String PullToRefresh = "YES";  
    public String UseHTML5Upload = "NO";
    public String CompletePanelBorders = "NO";
    public String UseZones = "NO";
    public String EnableVoice = "NO";
    public String UseIDEditor = "NO";	      
    public String EnterChangeFocus = "NO";  
    public String PanelsLikeMode = "STARTSWITH";
    public String PanelRefreshOnSort = "NO";
    public String PanelListQBE = "NO";
    public int DotNetVersion = 4;
    public String IonicDarkMode = "AUTO";
    public String PanelFixActiveRowWhenScrolled = "NO";    
    public String ExportUTF8 = "NO";
    public int MaxLookupRows = 30;
    public String PanelInsertMaxScroll = "YES";
    public String PanelInvalidLkeToNull = "NO";
    public String PanelLimitOnGetSmartLookup = "NO";
    public String PanelsRowHeightResize = "NO";    
    
	public String PlatformTarget = "x86"; 

	/**
	 * These two are already booleans, so the constructor copies them as they are, with no "YES"
	 * test.
	 */
	public boolean UseRD4 = false;
	public boolean UseDynVS = true;

	public MyParams() {
		// MyTimerHandler.ShiftStaticConst can add an offset to MyGlb.MAX_TIMERS, so the value
		// copied here depends on whether that shift has already run.
		MAX_FORMS = MyGlb.MAX_FORMS;
		MAX_INDICATORS = MyGlb.MAX_INDICATORS;
		MAX_COMMANDS = MyGlb.MAX_COMMANDS;
		MAX_COMMAND_SETS = MyGlb.MAX_COMMAND_SETS;
		MAX_TIMERS = MyGlb.MAX_TIMERS;
		/*
		 * Common Configuration Params.
		 */
		super.ICDebug = ICDebug;
		super.DemoMode = DemoMode;
		// Each text setting becomes a boolean by an exact, case-sensitive equals("YES"), so "yes"
		// or "Y" gives false. Calling equals on the field itself requires it to be non-null.
		super.UseFastRowSelector = (UseFastRowSelector.equals("YES"));
		super.PanelIsLockable = (PanelIsLockable.equals("YES"));
		super.InfoMessages = (InfoMessages.equals("YES"));
		AutoDynRows = 30;
		ActImgWidth = 17;
		super.Theme = Theme;
		// This compares two fixed literals, so UseSmallIcon is always false.
		UseSmallIcon = ("NO".equals("YES"));
		super.NativeBlob = (NativeBlob.equals("YES"));
		super.UseClientMask = (UseClientMask.equals("YES"));
		// These masks are set before the IDVariant branch further down, which passes the date and
		// time masks on.
		DefaultDateMask = "dd/mm/yyyy";
		DefaultTimeMask = "hh:nn";
		DefaultCurrencyMask = "#,###,###,##0.00";
		DefaultFloatMask = "#,###,###,###.####";
		super.UseDecimalDot = (UseDecimalDot.equals("YES"));
		super.PanelConfirmDelete = (PanelConfirmDelete.equals("YES"));
		super.PanelHighlightDelete = (PanelHighlightDelete.equals("YES"));
		super.ShowFieldImageInValue = (ShowFieldImageInValue.equals("YES"));
		super.ShowDisabledFieldActivator = (ShowDisabledFieldActivator.equals("YES"));
		super.ConvertNullToValue = ConvertNullToValue.equals("YES");
		super.IWCacheControl = IWCacheControl;
		super.AutoSaveType = AutoSaveType;
		super.UseRD = (UseRD.equals("YES"));
		super.TruePopup = (TruePopup.equals("YES"));
		super.UseIDTag = (UseIDTag.equals("YES"));
		super.ShowRD = (ShowRD.equals("YES"));
		super.UseFK = (UseFK.equals("YES"));
		super.UseDoubleClick = (UseDoubleClick.equals("YES"));
		super.PanelsSortAlways = PanelsSortAlways.equals("YES");
		EditUpdErrorMode = 1;
		EditInsErrorMode = 2;
		FinalUpdErrorMode = 0;
		FinalInsErrorMode = 0;
		// An int of -1 has every bit set in two's complement, so every bit of both command masks
		// is on.
		PanelCommandMask = -1;
		PanelExtendedCommandMask = -1; 
	      super.EnablePanelMultiSelection = (EnablePanelMultiSelection.equals("YES"));
	      super.ShowPanelMultiSelection = (ShowPanelMultiSelection.equals("YES"));
	      super.ActivePanelMultiSelection = (ActivePanelMultiSelection.equals("YES"));
	      super.SelectAllOnlyVisible = (SelectAllOnlyVisible.equals("YES"));
	      super.PanelQBEEmpty = (PanelQBEEmpty.equals("YES"));
	      HelpFeatures = "";
	      super.UseCollapsableFrames = (UseCollapsableFrames.equals("YES"));
	      // Only the exact text "NONE" gives 0; any other text gives 1.
	      super.HtmlConstraints = HtmlConstraints.equals("NONE") ? 0 : 1;
	      super.ChangeRowDelay = ChangeRowDelay;
	      super.SmartLookupIcon = SmartLookupIcon;
	      super.ShowDisabledIcons = ShowDisabledIcons.equals("YES");
	      super.RightAlignedIcons = RightAlignedIcons.equals("YES");
	      super.AllowMasterPanelNav = AllowMasterPanelNav.equals("YES");
	      super.PanelsLikeSearch = PanelsLikeSearch.equals("YES");
	      super.UseRD3 = UseRD3.equals("YES");
	      super.UseRD4 = UseRD4;
	      super.PullToRefresh = PullToRefresh.equals("YES");
	      // These are separate ifs on distinct strings, so at most one fires. A value matching
	      // none of them leaves super.LoadingPolicy as it was. The default "AUTO" gives 1.
	      if (LoadingPolicy.equals("MANUAL")) 
	    	  super.LoadingPolicy = 0;
	      if (LoadingPolicy.equals("AUTO")) 
	    	  super.LoadingPolicy = 1;
	      if (LoadingPolicy.equals("CONTINUOUS")) 
	    	  super.LoadingPolicy = 2;
	      // Same pattern as LoadingPolicy: the default "LEFT" gives 1, and unknown text keeps the
	      // existing value.
	      if (ToolbarPosition.equals("NONE"))
	    	  super.ToolbarPosition=0;
	      if (ToolbarPosition.equals("LEFT"))
	    	  super.ToolbarPosition=1;
	      if (ToolbarPosition.equals("RIGHT"))
	    	  super.ToolbarPosition=2;
	      if (ToolbarPosition.equals("DISTRIBUTED"))
	    	  super.ToolbarPosition=3;
	      // theme default first, then an explicit border type overrides it
	      super.BorderType = Theme.equals("seattle") ? 3 : 2;
	      // With the defaults, Theme "bootstrapzen" first gives 2, and "DEFAULT" matches none of
	      // these tests, so 2 stays.
	      if (BorderType.equals("NONE")) 
	    	  super.BorderType = 1;
	      if (BorderType.equals("THICK")) 
	    	  super.BorderType = 3;
	      if (BorderType.equals("THIN")) 
	    	  super.BorderType = 2;
	      super.TooltipErrorMode = TooltipErrorMode;
	   	  // 100 * 1024 = 102400. This limit is fixed here and not taken from any field above.
	   	  super.MaxRequestSize = 100 * 1024;
		  super.UseDynVS = UseDynVS; 
		  super.EnableGFX = EnableGFX.equals("YES");
		  super.EnableSound = EnableSound.equals("YES");
		  super.EnableRichTooltip = EnableRichTooltip.equals("YES");
		  super.MultiSelectionComboBox = MultiSelectionComboBox.equals("YES");
		  super.UseCollapsableGroups = UseCollapsableGroups.equals("YES");
		  super.TooltipOnEachRow = TooltipOnEachRow.equals("YES");
		  super.EnableFrameResize = EnableFrameResize.equals("YES");
		  super.QBETrueLessThan = QBETrueLessThan.equals("YES");
		  super.PanelEnableInsertWhenLocked = PanelEnableInsertWhenLocked.equals("YES");
		  super.PanelFixActiveRowWhenScrolled = PanelFixActiveRowWhenScrolled.equals("YES");
		  super.LKEDOAllProperties = LKEDOAllProperties.equals("YES");
		  super.UseHTML5Upload = UseHTML5Upload.equals("YES");
		  super.CompletePanelBorders = CompletePanelBorders.equals("YES");
		  super.UseZones  = UseZones.equals("YES");
		  super.EnableVoice = EnableVoice.equals("YES");
		  super.UseIDEditor = UseIDEditor.equals("YES");
		  super.EnterChangeFocus = EnterChangeFocus.equals("YES");
		  // The default "STARTSWITH" picks MyGlb.PAN_LIKESTARTS. Text that is neither keyword
		  // leaves the base value unchanged.
		  if (PanelsLikeMode.equals("STARTSWITH")) 
			super.PanelsLikeMode = MyGlb.PAN_LIKESTARTS;
		  else
		      if (PanelsLikeMode.equals("CONTAINS")) 
				super.PanelsLikeMode = MyGlb.PAN_LIKECONTAINS;
		  super.PanelRefreshOnSort = PanelRefreshOnSort.equals("YES");
		  // The mapping has three outcomes: "YES" gives -1, "ROW" gives -2, and anything else,
		  // including the default "NO", gives 0.
		  super.PanelListQBE = (PanelListQBE.equals("YES") ? -1 : PanelListQBE.equals("ROW") ? -2 : 0);
          super.IonicDarkMode = IonicDarkMode;
		  // When Glb.ClassWithPackage reports false for this class, the null-conversion flag and
		  // the masks also go into IDVariant's static state, which every IDVariant in the process
		  // shares. This must run after super.ConvertNullToValue and the masks are set above.
		  if (Glb.ClassWithPackage(this.getClass()) == false) {
				IDVariant.ConvertNullToValue = super.ConvertNullToValue;
				IDVariant.InitDefaultMasks(DefaultDateMask, DefaultTimeMask); 
		  }
		  super.ExportUTF8 = ExportUTF8.equals("YES");
		  super.MaxLookupRows = MaxLookupRows;
		  super.PanelLimitOnGetSmartLookup = PanelLimitOnGetSmartLookup.equals("YES");
		  super.PanelInvalidLkeToNull = PanelInvalidLkeToNull.equals("YES");		  
		  super.PanelInsertMaxScroll = PanelInsertMaxScroll.equals("YES");
		  super.PanelsRowHeightResize = PanelsRowHeightResize.equals("YES");
	}
}
