/*
 * Turns a layout resource id and its inflated root view into the matching binding object for this
 * module's 76 layouts, and answers the reverse lookups. getDataBinder maps the R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 76. It then checks that the root view's
 * tag is the exact "layout/<name>_0" string for that layout and constructs the binding class.
 * getLayoutId maps such a tag back to the R.layout id, and convertBrIdToString maps a binding
 * variable id to its name. The static tables behind them must agree with each other and with the
 * switch cases.
 */
package com.cydafen.pdfscan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health666.converter.R;
import com.cydafen.pdfscan.databinding.ActivityAboutBindingImpl;
import com.cydafen.pdfscan.databinding.ActivityEggBindingImpl;
import com.cydafen.pdfscan.databinding.ActivityPayBindingImpl;
import com.cydafen.pdfscan.databinding.ActivityPdfConvertToLongPicBindingImpl;
import com.cydafen.pdfscan.databinding.ActivityPicPreviewBindingImpl;
import com.cydafen.pdfscan.databinding.ActivityWelcomeBindingImpl;
import com.cydafen.pdfscan.databinding.ArchiveActionItemBindingImpl;
import com.cydafen.pdfscan.databinding.ArchiveActivityBindingImpl;
import com.cydafen.pdfscan.databinding.ArchiveFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.DialogReceiveFreeVipBindingImpl;
import com.cydafen.pdfscan.databinding.DialogReceiveVerifyVipBindingImpl;
import com.cydafen.pdfscan.databinding.DialogReceivedFreeVipBindingImpl;
import com.cydafen.pdfscan.databinding.DocConvertHumanDlgViewBindingImpl;
import com.cydafen.pdfscan.databinding.DocConvertRecordActivityBindingImpl;
import com.cydafen.pdfscan.databinding.DocConvertRecordFileItemBindingImpl;
import com.cydafen.pdfscan.databinding.DocConvertRecordTitleBindingImpl;
import com.cydafen.pdfscan.databinding.DocConvertResultActivityBindingImpl;
import com.cydafen.pdfscan.databinding.FilebrowserSelectCategoryItemBindingImpl;
import com.cydafen.pdfscan.databinding.FilebrowserSelectFileActivityBindingImpl;
import com.cydafen.pdfscan.databinding.FilebrowserSelectFileItemBindingImpl;
import com.cydafen.pdfscan.databinding.ImgDialogWaterMarkBindingImpl;
import com.cydafen.pdfscan.databinding.ImgEditCommLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.ImgEditFilterItemBindingImpl;
import com.cydafen.pdfscan.databinding.ImgEditFilterListViewBindingImpl;
import com.cydafen.pdfscan.databinding.ImgEditMicroAdjustViewBindingImpl;
import com.cydafen.pdfscan.databinding.ImgFragmentPagerEditBindingImpl;
import com.cydafen.pdfscan.databinding.ImgFragmentPuzzleBindingImpl;
import com.cydafen.pdfscan.databinding.ImgPluzzleItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.ImgProcessingActivityBindingImpl;
import com.cydafen.pdfscan.databinding.ImgWatermarkActivityBindingImpl;
import com.cydafen.pdfscan.databinding.InviteFriendListItemBindingImpl;
import com.cydafen.pdfscan.databinding.ItemLongPicPreviewLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.LoginActivityBindingImpl;
import com.cydafen.pdfscan.databinding.ModeEditFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.ModePreviewFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.ModePuzzleFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.MultiEditActivityBindingImpl;
import com.cydafen.pdfscan.databinding.MultiEditCaptureItemBindingImpl;
import com.cydafen.pdfscan.databinding.MultiEditFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.MultiEditGridItemBindingImpl;
import com.cydafen.pdfscan.databinding.PdfActivityPreviewBindingImpl;
import com.cydafen.pdfscan.databinding.PdfAdjustActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfAdjustItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.PdfCatalogItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.PdfConvertActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfConvertResultActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfEditItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.PdfEncryptActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfExtractActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfExtractItemBindingImpl;
import com.cydafen.pdfscan.databinding.PdfInsertSignActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfInsertSignItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.PdfItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.PdfPrecinctFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.PdfPreviewItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.PdfSlimActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfWatermarkActivityBindingImpl;
import com.cydafen.pdfscan.databinding.PdfWatermarkItemLayoutBindingImpl;
import com.cydafen.pdfscan.databinding.PicPreviewPageFragmentrBindingImpl;
import com.cydafen.pdfscan.databinding.ProfileActivityBindingImpl;
import com.cydafen.pdfscan.databinding.SplicePicActivityBindingImpl;
import com.cydafen.pdfscan.databinding.SplicePicFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.SplicePicTemplateBindingImpl;
import com.cydafen.pdfscan.databinding.TabFileExplorerActivityBindingImpl;
import com.cydafen.pdfscan.databinding.TabFileExplorerLayoutPathItemBindingImpl;
import com.cydafen.pdfscan.databinding.TabFileFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.TabFileLayoutFileControllerBindingImpl;
import com.cydafen.pdfscan.databinding.TabFileRecycleCategoryItemBindingImpl;
import com.cydafen.pdfscan.databinding.TabFileRecycleFileItemBindingImpl;
import com.cydafen.pdfscan.databinding.TabInviteFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.TabMeFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.TabPdfAllFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.TabPdfCollectFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.TabPdfLayoutFileControllerBindingImpl;
import com.cydafen.pdfscan.databinding.TabPdfRecentFragmentBindingImpl;
import com.cydafen.pdfscan.databinding.VipDialogBindingImpl;
import common.text.StringFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields and reads only the static tables declared here, so any number of
 * instances give the same answers. collectDependencies is the only method that creates objects
 * other than bindings, and they are mappers of other packages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout numbers run from 1 to 76 with no gaps and no repeats. 0 is never assigned,
   * because SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as "not a
   * layout of this module". The number also decides which switch in getDataBinder handles a
   * layout: 1 to 50 go to the first and 51 to 76 to the second.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYEGG = 2;

  private static final int LAYOUT_ACTIVITYPAY = 3;

  private static final int LAYOUT_ACTIVITYPDFCONVERTTOLONGPIC = 4;

  private static final int LAYOUT_ACTIVITYPICPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYWELCOME = 6;

  private static final int LAYOUT_ARCHIVEACTIONITEM = 7;

  private static final int LAYOUT_ARCHIVEACTIVITY = 8;

  private static final int LAYOUT_ARCHIVEFRAGMENT = 9;

  /**
   * Not to be confused with LAYOUT_DIALOGRECEIVEDFREEVIP (12). The two names differ by one letter
   * and pair with the resources dialog_receive_free_vip and dialog_received_free_vip, each with
   * its own binding class and tag literal.
   */
  private static final int LAYOUT_DIALOGRECEIVEFREEVIP = 10;

  private static final int LAYOUT_DIALOGRECEIVEVERIFYVIP = 11;

  private static final int LAYOUT_DIALOGRECEIVEDFREEVIP = 12;

  private static final int LAYOUT_DOCCONVERTHUMANDLGVIEW = 13;

  private static final int LAYOUT_DOCCONVERTRECORDACTIVITY = 14;

  private static final int LAYOUT_DOCCONVERTRECORDFILEITEM = 15;

  private static final int LAYOUT_DOCCONVERTRECORDTITLE = 16;

  private static final int LAYOUT_DOCCONVERTRESULTACTIVITY = 17;

  private static final int LAYOUT_FILEBROWSERSELECTCATEGORYITEM = 18;

  private static final int LAYOUT_FILEBROWSERSELECTFILEACTIVITY = 19;

  private static final int LAYOUT_FILEBROWSERSELECTFILEITEM = 20;

  private static final int LAYOUT_IMGDIALOGWATERMARK = 21;

  private static final int LAYOUT_IMGEDITCOMMLAYOUT = 22;

  private static final int LAYOUT_IMGEDITFILTERITEM = 23;

  private static final int LAYOUT_IMGEDITFILTERLISTVIEW = 24;

  private static final int LAYOUT_IMGEDITMICROADJUSTVIEW = 25;

  private static final int LAYOUT_IMGFRAGMENTPAGEREDIT = 26;

  private static final int LAYOUT_IMGFRAGMENTPUZZLE = 27;

  private static final int LAYOUT_IMGPLUZZLEITEMLAYOUT = 28;

  private static final int LAYOUT_IMGPROCESSINGACTIVITY = 29;

  private static final int LAYOUT_IMGWATERMARKACTIVITY = 30;

  private static final int LAYOUT_INVITEFRIENDLISTITEM = 31;

  private static final int LAYOUT_ITEMLONGPICPREVIEWLAYOUT = 32;

  private static final int LAYOUT_LOGINACTIVITY = 33;

  private static final int LAYOUT_MODEEDITFRAGMENT = 34;

  private static final int LAYOUT_MODEPREVIEWFRAGMENT = 35;

  private static final int LAYOUT_MODEPUZZLEFRAGMENT = 36;

  private static final int LAYOUT_MULTIEDITACTIVITY = 37;

  private static final int LAYOUT_MULTIEDITCAPTUREITEM = 38;

  private static final int LAYOUT_MULTIEDITFRAGMENT = 39;

  private static final int LAYOUT_MULTIEDITGRIDITEM = 40;

  private static final int LAYOUT_PDFACTIVITYPREVIEW = 41;

  private static final int LAYOUT_PDFADJUSTACTIVITY = 42;

  private static final int LAYOUT_PDFADJUSTITEMLAYOUT = 43;

  private static final int LAYOUT_PDFCATALOGITEMLAYOUT = 44;

  private static final int LAYOUT_PDFCONVERTACTIVITY = 45;

  private static final int LAYOUT_PDFCONVERTRESULTACTIVITY = 46;

  private static final int LAYOUT_PDFEDITITEMLAYOUT = 47;

  private static final int LAYOUT_PDFENCRYPTACTIVITY = 48;

  private static final int LAYOUT_PDFEXTRACTACTIVITY = 49;

  /**
   * This is the last number the first switch in getDataBinder can match. Any layout numbered 50 or
   * less must have its case in that switch, because the second block runs only for numbers above
   * 50 and such a case there would never be reached.
   */
  private static final int LAYOUT_PDFEXTRACTITEM = 50;

  /**
   * This is the first number the second switch handles. Numbers from 51 upward pass through the
   * first switch without a matching case, because it has no default branch, and then enter the
   * block guarded by localizedLayoutId > 50.
   */
  private static final int LAYOUT_PDFINSERTSIGNACTIVITY = 51;

  private static final int LAYOUT_PDFINSERTSIGNITEMLAYOUT = 52;

  private static final int LAYOUT_PDFITEMLAYOUT = 53;

  private static final int LAYOUT_PDFPRECINCTFRAGMENT = 54;

  private static final int LAYOUT_PDFPREVIEWITEMLAYOUT = 55;

  private static final int LAYOUT_PDFSLIMACTIVITY = 56;

  private static final int LAYOUT_PDFWATERMARKACTIVITY = 57;

  private static final int LAYOUT_PDFWATERMARKITEMLAYOUT = 58;

  private static final int LAYOUT_PICPREVIEWPAGEFRAGMENTR = 59;

  private static final int LAYOUT_PROFILEACTIVITY = 60;

  private static final int LAYOUT_SPLICEPICACTIVITY = 61;

  private static final int LAYOUT_SPLICEPICFRAGMENT = 62;

  private static final int LAYOUT_SPLICEPICTEMPLATE = 63;

  private static final int LAYOUT_TABFILEEXPLORERACTIVITY = 64;

  private static final int LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM = 65;

  private static final int LAYOUT_TABFILEFRAGMENT = 66;

  /**
   * Not to be confused with LAYOUT_TABPDFLAYOUTFILECONTROLLER (74). The two names share their
   * ending but pair with different resources, tag literals and binding classes, one in the
   * tab_file group and one in the tab_pdf group.
   */
  private static final int LAYOUT_TABFILELAYOUTFILECONTROLLER = 67;

  private static final int LAYOUT_TABFILERECYCLECATEGORYITEM = 68;

  private static final int LAYOUT_TABFILERECYCLEFILEITEM = 69;

  private static final int LAYOUT_TABINVITEFRAGMENT = 70;

  private static final int LAYOUT_TABMEFRAGMENT = 71;

  private static final int LAYOUT_TABPDFALLFRAGMENT = 72;

  private static final int LAYOUT_TABPDFCOLLECTFRAGMENT = 73;

  private static final int LAYOUT_TABPDFLAYOUTFILECONTROLLER = 74;

  private static final int LAYOUT_TABPDFRECENTFRAGMENT = 75;

  /**
   * This is the highest local number, and it equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout needs five changes: a
   * new constant, a put in the static block below, a put in InnerLayoutIdLookup, a case in the
   * switch that its number selects, and an import of its binding class.
   */
  private static final int LAYOUT_VIPDIALOG = 76;

  /**
   * Keyed by R.layout resource id, with the local numbers above as values. Both getDataBinder
   * overloads read it first, and an id missing from it gives 0 and so a null result. The initial
   * capacity of 76 equals the number of puts in the static block that follows.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Filled once when the class is loaded, so the table is complete before any getDataBinder call
    // can read it. Each resource id is paired with the constant of the same layout name. A
    // mismatched pair would make getDataBinder expect another layout's tag literal, and a
    // correctly tagged view would then fail with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_egg, LAYOUT_ACTIVITYEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_convert_to_long_pic, LAYOUT_ACTIVITYPDFCONVERTTOLONGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_preview, LAYOUT_ACTIVITYPICPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_action_item, LAYOUT_ARCHIVEACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_activity, LAYOUT_ARCHIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_fragment, LAYOUT_ARCHIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_free_vip, LAYOUT_DIALOGRECEIVEFREEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_verify_vip, LAYOUT_DIALOGRECEIVEVERIFYVIP);
    // This pairs dialog_received_free_vip with 12, next to dialog_receive_free_vip with 10 two
    // lines above. Swapping these two values would make each dialog demand the other's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_received_free_vip, LAYOUT_DIALOGRECEIVEDFREEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_human_dlg_view, LAYOUT_DOCCONVERTHUMANDLGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_record_activity, LAYOUT_DOCCONVERTRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_record_file_item, LAYOUT_DOCCONVERTRECORDFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_record_title, LAYOUT_DOCCONVERTRECORDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_result_activity, LAYOUT_DOCCONVERTRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filebrowser_select_category_item, LAYOUT_FILEBROWSERSELECTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filebrowser_select_file_activity, LAYOUT_FILEBROWSERSELECTFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filebrowser_select_file_item, LAYOUT_FILEBROWSERSELECTFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_dialog_water_mark, LAYOUT_IMGDIALOGWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_comm_layout, LAYOUT_IMGEDITCOMMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_filter_item, LAYOUT_IMGEDITFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_filter_list_view, LAYOUT_IMGEDITFILTERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_micro_adjust_view, LAYOUT_IMGEDITMICROADJUSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_fragment_pager_edit, LAYOUT_IMGFRAGMENTPAGEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_fragment_puzzle, LAYOUT_IMGFRAGMENTPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_pluzzle_item_layout, LAYOUT_IMGPLUZZLEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_processing_activity, LAYOUT_IMGPROCESSINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_watermark_activity, LAYOUT_IMGWATERMARKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friend_list_item, LAYOUT_INVITEFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_pic_preview_layout, LAYOUT_ITEMLONGPICPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mode_edit_fragment, LAYOUT_MODEEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mode_preview_fragment, LAYOUT_MODEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mode_puzzle_fragment, LAYOUT_MODEPUZZLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_edit_activity, LAYOUT_MULTIEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_edit_capture_item, LAYOUT_MULTIEDITCAPTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_edit_fragment, LAYOUT_MULTIEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_edit_grid_item, LAYOUT_MULTIEDITGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_activity_preview, LAYOUT_PDFACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_adjust_activity, LAYOUT_PDFADJUSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_adjust_item_layout, LAYOUT_PDFADJUSTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_catalog_item_layout, LAYOUT_PDFCATALOGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_convert_activity, LAYOUT_PDFCONVERTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_convert_result_activity, LAYOUT_PDFCONVERTRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_edit_item_layout, LAYOUT_PDFEDITITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_encrypt_activity, LAYOUT_PDFENCRYPTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_extract_activity, LAYOUT_PDFEXTRACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_extract_item, LAYOUT_PDFEXTRACTITEM);
    // From here on the local numbers are above 50, so these layouts are bound by the second switch
    // in getDataBinder, not the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_insert_sign_activity, LAYOUT_PDFINSERTSIGNACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_insert_sign_item_layout, LAYOUT_PDFINSERTSIGNITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_item_layout, LAYOUT_PDFITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_precinct_fragment, LAYOUT_PDFPRECINCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_preview_item_layout, LAYOUT_PDFPREVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_slim_activity, LAYOUT_PDFSLIMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_watermark_activity, LAYOUT_PDFWATERMARKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_watermark_item_layout, LAYOUT_PDFWATERMARKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pic_preview_page_fragmentr, LAYOUT_PICPREVIEWPAGEFRAGMENTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splice_pic_activity, LAYOUT_SPLICEPICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splice_pic_fragment, LAYOUT_SPLICEPICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splice_pic_template, LAYOUT_SPLICEPICTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_explorer_activity, LAYOUT_TABFILEEXPLORERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_explorer_layout_path_item, LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_fragment, LAYOUT_TABFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_layout_file_controller, LAYOUT_TABFILELAYOUTFILECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_recycle_category_item, LAYOUT_TABFILERECYCLECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_recycle_file_item, LAYOUT_TABFILERECYCLEFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_invite_fragment, LAYOUT_TABINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_me_fragment, LAYOUT_TABMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pdf_all_fragment, LAYOUT_TABPDFALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pdf_collect_fragment, LAYOUT_TABPDFCOLLECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pdf_layout_file_controller, LAYOUT_TABPDFLAYOUTFILECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pdf_recent_fragment, LAYOUT_TABPDFRECENTFRAGMENT);
    // This last entry carries the highest number, 76. The order of puts does not affect lookups,
    // because SparseIntArray keeps its keys sorted and searches them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_dialog, LAYOUT_VIPDIALOG);
  }

  /**
   * Builds the binding for a layout with a single root view. Worked example: inflating
   * R.layout.vip_dialog gives local number 76. The first switch has no case 76 and does nothing,
   * the second block matches LAYOUT_VIPDIALOG, and a view tagged exactly "layout/vip_dialog_0"
   * yields a new VipDialogBindingImpl. An id not in the table returns null, a missing tag throws
   * RuntimeException, and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id that was never put. That value fails both range tests
    // below, so an unknown id goes straight to the final return null without reading the view's
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // True for every layout of this module, including numbers 51 to 76. Those enter this block,
    // find no case in its switch, and continue to the block after it.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. It is read once for this block
      // and compared below against the literal of the matched layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // The null check runs before the switch. A tag-less view therefore fails with this
        // RuntimeException for every layout number, never reaching the IllegalArgumentException of
        // its case.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. For numbers 1 to 50 each case either returns or throws, so
      // none of them leaves the switch; numbers 51 to 76 leave it untouched and go on to the
      // second block.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag, construct on a match, throw otherwise.
        // Because each case ends in a return or a throw, no case falls through into the next.
        case  LAYOUT_ACTIVITYABOUT: {
          // The comparison uses String.equals on the literal, so the order matters. A tag that is
          // not a String, or a String for another layout such as "layout/activity_egg_0", never
          // matches and leads to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            // The binding is built on the given view and component. A new instance is created on
            // every call; this mapper keeps no cache of bindings.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached only when a tag is present but differs from the literal. The fixed text and
          // the received tag are passed together to StringFormat.format, so the tag that was
          // actually found can appear in the exception.
          throw new IllegalArgumentException(StringFormat.format("The tag for activity_about is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEGG: {
          if ("layout/activity_egg_0".equals(tag)) {
            return new ActivityEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for activity_egg is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for activity_pay is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPDFCONVERTTOLONGPIC: {
          if ("layout/activity_pdf_convert_to_long_pic_0".equals(tag)) {
            return new ActivityPdfConvertToLongPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for activity_pdf_convert_to_long_pic is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPICPREVIEW: {
          if ("layout/activity_pic_preview_0".equals(tag)) {
            return new ActivityPicPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for activity_pic_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for activity_welcome is invalid. Received: ", tag));
        }
        case  LAYOUT_ARCHIVEACTIONITEM: {
          if ("layout/archive_action_item_0".equals(tag)) {
            return new ArchiveActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for archive_action_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ARCHIVEACTIVITY: {
          if ("layout/archive_activity_0".equals(tag)) {
            return new ArchiveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for archive_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_ARCHIVEFRAGMENT: {
          if ("layout/archive_fragment_0".equals(tag)) {
            return new ArchiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for archive_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRECEIVEFREEVIP: {
          if ("layout/dialog_receive_free_vip_0".equals(tag)) {
            return new DialogReceiveFreeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for dialog_receive_free_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRECEIVEVERIFYVIP: {
          if ("layout/dialog_receive_verify_vip_0".equals(tag)) {
            return new DialogReceiveVerifyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for dialog_receive_verify_vip is invalid. Received: ", tag));
        }
        // Case 12 expects "layout/dialog_received_free_vip_0". A view inflated from
        // dialog_receive_free_vip carries the tag without the extra d, so passing it with this
        // layout's id throws below.
        case  LAYOUT_DIALOGRECEIVEDFREEVIP: {
          if ("layout/dialog_received_free_vip_0".equals(tag)) {
            return new DialogReceivedFreeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for dialog_received_free_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCCONVERTHUMANDLGVIEW: {
          if ("layout/doc_convert_human_dlg_view_0".equals(tag)) {
            return new DocConvertHumanDlgViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for doc_convert_human_dlg_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCCONVERTRECORDACTIVITY: {
          if ("layout/doc_convert_record_activity_0".equals(tag)) {
            return new DocConvertRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for doc_convert_record_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCCONVERTRECORDFILEITEM: {
          if ("layout/doc_convert_record_file_item_0".equals(tag)) {
            return new DocConvertRecordFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for doc_convert_record_file_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCCONVERTRECORDTITLE: {
          if ("layout/doc_convert_record_title_0".equals(tag)) {
            return new DocConvertRecordTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for doc_convert_record_title is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCCONVERTRESULTACTIVITY: {
          if ("layout/doc_convert_result_activity_0".equals(tag)) {
            return new DocConvertResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for doc_convert_result_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_FILEBROWSERSELECTCATEGORYITEM: {
          if ("layout/filebrowser_select_category_item_0".equals(tag)) {
            return new FilebrowserSelectCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for filebrowser_select_category_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FILEBROWSERSELECTFILEACTIVITY: {
          if ("layout/filebrowser_select_file_activity_0".equals(tag)) {
            return new FilebrowserSelectFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for filebrowser_select_file_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_FILEBROWSERSELECTFILEITEM: {
          if ("layout/filebrowser_select_file_item_0".equals(tag)) {
            return new FilebrowserSelectFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for filebrowser_select_file_item is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGDIALOGWATERMARK: {
          if ("layout/img_dialog_water_mark_0".equals(tag)) {
            return new ImgDialogWaterMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_dialog_water_mark is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGEDITCOMMLAYOUT: {
          if ("layout/img_edit_comm_layout_0".equals(tag)) {
            return new ImgEditCommLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_edit_comm_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGEDITFILTERITEM: {
          if ("layout/img_edit_filter_item_0".equals(tag)) {
            return new ImgEditFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_edit_filter_item is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGEDITFILTERLISTVIEW: {
          if ("layout/img_edit_filter_list_view_0".equals(tag)) {
            return new ImgEditFilterListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_edit_filter_list_view is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGEDITMICROADJUSTVIEW: {
          if ("layout/img_edit_micro_adjust_view_0".equals(tag)) {
            return new ImgEditMicroAdjustViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_edit_micro_adjust_view is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGFRAGMENTPAGEREDIT: {
          if ("layout/img_fragment_pager_edit_0".equals(tag)) {
            return new ImgFragmentPagerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_fragment_pager_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGFRAGMENTPUZZLE: {
          if ("layout/img_fragment_puzzle_0".equals(tag)) {
            return new ImgFragmentPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_fragment_puzzle is invalid. Received: ", tag));
        }
        // The literal, the constant and the binding class all use the same spelling "pluzzle" as
        // the resource name. Changing any one of them alone would break the match between tag and
        // case.
        case  LAYOUT_IMGPLUZZLEITEMLAYOUT: {
          if ("layout/img_pluzzle_item_layout_0".equals(tag)) {
            return new ImgPluzzleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_pluzzle_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGPROCESSINGACTIVITY: {
          if ("layout/img_processing_activity_0".equals(tag)) {
            return new ImgProcessingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_processing_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_IMGWATERMARKACTIVITY: {
          if ("layout/img_watermark_activity_0".equals(tag)) {
            return new ImgWatermarkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for img_watermark_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_INVITEFRIENDLISTITEM: {
          if ("layout/invite_friend_list_item_0".equals(tag)) {
            return new InviteFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for invite_friend_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLONGPICPREVIEWLAYOUT: {
          if ("layout/item_long_pic_preview_layout_0".equals(tag)) {
            return new ItemLongPicPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for item_long_pic_preview_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for login_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MODEEDITFRAGMENT: {
          if ("layout/mode_edit_fragment_0".equals(tag)) {
            return new ModeEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for mode_edit_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MODEPREVIEWFRAGMENT: {
          if ("layout/mode_preview_fragment_0".equals(tag)) {
            return new ModePreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for mode_preview_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MODEPUZZLEFRAGMENT: {
          if ("layout/mode_puzzle_fragment_0".equals(tag)) {
            return new ModePuzzleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for mode_puzzle_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MULTIEDITACTIVITY: {
          if ("layout/multi_edit_activity_0".equals(tag)) {
            return new MultiEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for multi_edit_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MULTIEDITCAPTUREITEM: {
          if ("layout/multi_edit_capture_item_0".equals(tag)) {
            return new MultiEditCaptureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for multi_edit_capture_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MULTIEDITFRAGMENT: {
          if ("layout/multi_edit_fragment_0".equals(tag)) {
            return new MultiEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for multi_edit_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MULTIEDITGRIDITEM: {
          if ("layout/multi_edit_grid_item_0".equals(tag)) {
            return new MultiEditGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for multi_edit_grid_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFACTIVITYPREVIEW: {
          if ("layout/pdf_activity_preview_0".equals(tag)) {
            return new PdfActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_activity_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFADJUSTACTIVITY: {
          if ("layout/pdf_adjust_activity_0".equals(tag)) {
            return new PdfAdjustActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_adjust_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFADJUSTITEMLAYOUT: {
          if ("layout/pdf_adjust_item_layout_0".equals(tag)) {
            return new PdfAdjustItemLayoutBindingImpl(component, view);
          }
          // The tag literal for this case and its key in InnerLayoutIdLookup must stay identical.
          // Otherwise getLayoutId would accept a tag that this case then rejects.
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_adjust_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFCATALOGITEMLAYOUT: {
          if ("layout/pdf_catalog_item_layout_0".equals(tag)) {
            return new PdfCatalogItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_catalog_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFCONVERTACTIVITY: {
          if ("layout/pdf_convert_activity_0".equals(tag)) {
            return new PdfConvertActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_convert_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFCONVERTRESULTACTIVITY: {
          if ("layout/pdf_convert_result_activity_0".equals(tag)) {
            return new PdfConvertResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_convert_result_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFEDITITEMLAYOUT: {
          if ("layout/pdf_edit_item_layout_0".equals(tag)) {
            return new PdfEditItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_edit_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFENCRYPTACTIVITY: {
          if ("layout/pdf_encrypt_activity_0".equals(tag)) {
            return new PdfEncryptActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_encrypt_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFEXTRACTACTIVITY: {
          if ("layout/pdf_extract_activity_0".equals(tag)) {
            return new PdfExtractActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_extract_activity is invalid. Received: ", tag));
        }
        // Number 50 is the highest this switch matches. All of its cases lie in 1 to 50, and each
        // returns or throws, so execution continues past this switch only for numbers above 50.
        case  LAYOUT_PDFEXTRACTITEM: {
          if ("layout/pdf_extract_item_0".equals(tag)) {
            return new PdfExtractItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_extract_item is invalid. Received: ", tag));
        }
      }
    }
    // Entered only for numbers 51 to 76. Numbers 1 to 50 never get here, because their cases above
    // always return or throw, and 0 fails this test as well.
    if(localizedLayoutId > 50) {
      // The first block has already read and null-checked the tag for these numbers. This block
      // reads it again into its own variable, because the earlier one is scoped to the first
      // block.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Like the first switch, it has no default. Every number from 51 to 76 has a case, so any
      // value taken from INTERNAL_LAYOUT_ID_LOOKUP above 50 returns or throws here.
      switch(localizedLayoutId) {
        case  LAYOUT_PDFINSERTSIGNACTIVITY: {
          // Example for number 51: a root view of pdf_insert_sign_activity tagged
          // "layout/pdf_insert_sign_activity_0" gives a PdfInsertSignActivityBindingImpl. The same
          // view tagged for pdf_insert_sign_item_layout (52) would throw.
          if ("layout/pdf_insert_sign_activity_0".equals(tag)) {
            return new PdfInsertSignActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_insert_sign_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFINSERTSIGNITEMLAYOUT: {
          if ("layout/pdf_insert_sign_item_layout_0".equals(tag)) {
            return new PdfInsertSignItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_insert_sign_item_layout is invalid. Received: ", tag));
        }
        // Number 53 pairs with pdf_item_layout. Its literal shares the word "item_layout" with
        // several other PDF layouts, so the full literal must be compared and not a prefix or
        // suffix.
        case  LAYOUT_PDFITEMLAYOUT: {
          if ("layout/pdf_item_layout_0".equals(tag)) {
            return new PdfItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFPRECINCTFRAGMENT: {
          if ("layout/pdf_precinct_fragment_0".equals(tag)) {
            return new PdfPrecinctFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_precinct_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFPREVIEWITEMLAYOUT: {
          if ("layout/pdf_preview_item_layout_0".equals(tag)) {
            return new PdfPreviewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_preview_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFSLIMACTIVITY: {
          if ("layout/pdf_slim_activity_0".equals(tag)) {
            return new PdfSlimActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_slim_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFWATERMARKACTIVITY: {
          if ("layout/pdf_watermark_activity_0".equals(tag)) {
            return new PdfWatermarkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_watermark_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PDFWATERMARKITEMLAYOUT: {
          if ("layout/pdf_watermark_item_layout_0".equals(tag)) {
            return new PdfWatermarkItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pdf_watermark_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PICPREVIEWPAGEFRAGMENTR: {
          if ("layout/pic_preview_page_fragmentr_0".equals(tag)) {
            return new PicPreviewPageFragmentrBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for pic_preview_page_fragmentr is invalid. Received: ", tag));
        }
        case  LAYOUT_PROFILEACTIVITY: {
          if ("layout/profile_activity_0".equals(tag)) {
            return new ProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for profile_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_SPLICEPICACTIVITY: {
          if ("layout/splice_pic_activity_0".equals(tag)) {
            return new SplicePicActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for splice_pic_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_SPLICEPICFRAGMENT: {
          if ("layout/splice_pic_fragment_0".equals(tag)) {
            return new SplicePicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for splice_pic_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_SPLICEPICTEMPLATE: {
          if ("layout/splice_pic_template_0".equals(tag)) {
            return new SplicePicTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for splice_pic_template is invalid. Received: ", tag));
        }
        case  LAYOUT_TABFILEEXPLORERACTIVITY: {
          if ("layout/tab_file_explorer_activity_0".equals(tag)) {
            return new TabFileExplorerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_file_explorer_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM: {
          if ("layout/tab_file_explorer_layout_path_item_0".equals(tag)) {
            return new TabFileExplorerLayoutPathItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_file_explorer_layout_path_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TABFILEFRAGMENT: {
          if ("layout/tab_file_fragment_0".equals(tag)) {
            return new TabFileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_file_fragment is invalid. Received: ", tag));
        }
        // Number 67, tab_file_layout_file_controller, has a sibling at 74,
        // tab_pdf_layout_file_controller. The two bindings are distinct classes and their tags
        // differ only in the "file" and "pdf" segment.
        case  LAYOUT_TABFILELAYOUTFILECONTROLLER: {
          if ("layout/tab_file_layout_file_controller_0".equals(tag)) {
            return new TabFileLayoutFileControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_file_layout_file_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_TABFILERECYCLECATEGORYITEM: {
          if ("layout/tab_file_recycle_category_item_0".equals(tag)) {
            return new TabFileRecycleCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_file_recycle_category_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TABFILERECYCLEFILEITEM: {
          if ("layout/tab_file_recycle_file_item_0".equals(tag)) {
            return new TabFileRecycleFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_file_recycle_file_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TABINVITEFRAGMENT: {
          if ("layout/tab_invite_fragment_0".equals(tag)) {
            return new TabInviteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_invite_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_TABMEFRAGMENT: {
          if ("layout/tab_me_fragment_0".equals(tag)) {
            return new TabMeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_me_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_TABPDFALLFRAGMENT: {
          if ("layout/tab_pdf_all_fragment_0".equals(tag)) {
            return new TabPdfAllFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_pdf_all_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_TABPDFCOLLECTFRAGMENT: {
          if ("layout/tab_pdf_collect_fragment_0".equals(tag)) {
            return new TabPdfCollectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_pdf_collect_fragment is invalid. Received: ", tag));
        }
        // Number 74 expects the tab_pdf form of the controller tag. A view from
        // tab_file_layout_file_controller passed with this id fails here.
        case  LAYOUT_TABPDFLAYOUTFILECONTROLLER: {
          if ("layout/tab_pdf_layout_file_controller_0".equals(tag)) {
            return new TabPdfLayoutFileControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_pdf_layout_file_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_TABPDFRECENTFRAGMENT: {
          if ("layout/tab_pdf_recent_fragment_0".equals(tag)) {
            return new TabPdfRecentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for tab_pdf_recent_fragment is invalid. Received: ", tag));
        }
        // Number 76 is the last case and matches the highest constant. A new layout numbered 77
        // would need its own case in this switch, because the test above already admits every
        // number over 50.
        case  LAYOUT_VIPDIALOG: {
          if ("layout/vip_dialog_0".equals(tag)) {
            return new VipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormat.format("The tag for vip_dialog is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the local number is 0, that is, when the layout id is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP. In that case the caller gets null instead of an exception, and
    // the view's tag is never read.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It returns null for every input. Its only
   * other effect is the RuntimeException thrown when the layout belongs to this module and the
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Without this check, reading
    // views[0] would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an id not in the table, which skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload builds no binding for any layout
    // in the table.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. Example: "layout/login_activity_0"
   * gives R.layout.login_activity. A null tag, or a string that is not one of the 76 keys in
   * InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for an unknown tag, before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys here triggers the nested class's static
    // initializer, so the map is filled at that point and not when DataBinderMapperImpl itself
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing the null returned for a
    // missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Example: 13 gives "vm" and 0
   * gives "_all". SparseArray.get returns null for an id outside 0 to 13, and that null is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding freshly constructed mappers: one from the androidx
   * base adapters library and four from other packages of this program. The list starts with a
   * capacity of 5, which matches the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The list keeps the order of the adds, so the base adapters mapper is always at index 0 and
    // the four package mappers follow in the order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydafen.camera.DataBinderMapperImpl());
    result.add(new com.cydafen.commonlib.DataBinderMapperImpl());
    result.add(new com.cydafen.framework.DataBinderMapperImpl());
    result.add(new com.cydafen.mlkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by id from 0 to 13. convertBrIdToString is its only reader in
   * this class.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 14 equals the number of puts. As with InnerLayoutIdLookup, the array is filled on
     * the first access to this nested class, here the first convertBrIdToString call.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 holds "_all". Ids 1 to 13 follow in character-code order of their names, which is why
      // names with capitals, such as cameraVM, sort among lower-case ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraVM");
      sKeys.put(2, "checkable");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "evHandler");
      sKeys.put(5, "handler");
      sKeys.put(6, "isSelected");
      sKeys.put(7, "itemVm");
      sKeys.put(8, "puzzleTemplate");
      sKeys.put(9, "showIndex");
      // viewModel, viewModule, viewmodel and vm are four separate names with ids 10 to 13. Each id
      // returns exactly its own spelling, and case matters when a name is compared.
      sKeys.put(10, "viewModel");
      sKeys.put(11, "viewModule");
      sKeys.put(12, "viewmodel");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Reverse of the pairing used by getDataBinder. Each key is the exact tag literal that the
   * matching switch case compares against. Each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's local number. A key that differed from the
   * case literal would let getLayoutId accept a tag that getDataBinder then rejects.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with an initial capacity of 76, one key per layout. getLayoutId is its only reader
     * in this class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Every key follows the form "layout/<resource name>_0". The value is the resource id
      // itself, not the local number, so getLayoutId returns ids that can be passed straight back
      // to getDataBinder.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_egg_0", R.layout.activity_egg);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pdf_convert_to_long_pic_0", R.layout.activity_pdf_convert_to_long_pic);
      sKeys.put("layout/activity_pic_preview_0", R.layout.activity_pic_preview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/archive_action_item_0", R.layout.archive_action_item);
      sKeys.put("layout/archive_activity_0", R.layout.archive_activity);
      sKeys.put("layout/archive_fragment_0", R.layout.archive_fragment);
      sKeys.put("layout/dialog_receive_free_vip_0", R.layout.dialog_receive_free_vip);
      sKeys.put("layout/dialog_receive_verify_vip_0", R.layout.dialog_receive_verify_vip);
      sKeys.put("layout/dialog_received_free_vip_0", R.layout.dialog_received_free_vip);
      sKeys.put("layout/doc_convert_human_dlg_view_0", R.layout.doc_convert_human_dlg_view);
      sKeys.put("layout/doc_convert_record_activity_0", R.layout.doc_convert_record_activity);
      sKeys.put("layout/doc_convert_record_file_item_0", R.layout.doc_convert_record_file_item);
      sKeys.put("layout/doc_convert_record_title_0", R.layout.doc_convert_record_title);
      sKeys.put("layout/doc_convert_result_activity_0", R.layout.doc_convert_result_activity);
      sKeys.put("layout/filebrowser_select_category_item_0", R.layout.filebrowser_select_category_item);
      sKeys.put("layout/filebrowser_select_file_activity_0", R.layout.filebrowser_select_file_activity);
      sKeys.put("layout/filebrowser_select_file_item_0", R.layout.filebrowser_select_file_item);
      sKeys.put("layout/img_dialog_water_mark_0", R.layout.img_dialog_water_mark);
      sKeys.put("layout/img_edit_comm_layout_0", R.layout.img_edit_comm_layout);
      sKeys.put("layout/img_edit_filter_item_0", R.layout.img_edit_filter_item);
      sKeys.put("layout/img_edit_filter_list_view_0", R.layout.img_edit_filter_list_view);
      sKeys.put("layout/img_edit_micro_adjust_view_0", R.layout.img_edit_micro_adjust_view);
      sKeys.put("layout/img_fragment_pager_edit_0", R.layout.img_fragment_pager_edit);
      sKeys.put("layout/img_fragment_puzzle_0", R.layout.img_fragment_puzzle);
      sKeys.put("layout/img_pluzzle_item_layout_0", R.layout.img_pluzzle_item_layout);
      sKeys.put("layout/img_processing_activity_0", R.layout.img_processing_activity);
      sKeys.put("layout/img_watermark_activity_0", R.layout.img_watermark_activity);
      sKeys.put("layout/invite_friend_list_item_0", R.layout.invite_friend_list_item);
      sKeys.put("layout/item_long_pic_preview_layout_0", R.layout.item_long_pic_preview_layout);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/mode_edit_fragment_0", R.layout.mode_edit_fragment);
      sKeys.put("layout/mode_preview_fragment_0", R.layout.mode_preview_fragment);
      sKeys.put("layout/mode_puzzle_fragment_0", R.layout.mode_puzzle_fragment);
      sKeys.put("layout/multi_edit_activity_0", R.layout.multi_edit_activity);
      sKeys.put("layout/multi_edit_capture_item_0", R.layout.multi_edit_capture_item);
      sKeys.put("layout/multi_edit_fragment_0", R.layout.multi_edit_fragment);
      sKeys.put("layout/multi_edit_grid_item_0", R.layout.multi_edit_grid_item);
      sKeys.put("layout/pdf_activity_preview_0", R.layout.pdf_activity_preview);
      sKeys.put("layout/pdf_adjust_activity_0", R.layout.pdf_adjust_activity);
      sKeys.put("layout/pdf_adjust_item_layout_0", R.layout.pdf_adjust_item_layout);
      sKeys.put("layout/pdf_catalog_item_layout_0", R.layout.pdf_catalog_item_layout);
      sKeys.put("layout/pdf_convert_activity_0", R.layout.pdf_convert_activity);
      sKeys.put("layout/pdf_convert_result_activity_0", R.layout.pdf_convert_result_activity);
      sKeys.put("layout/pdf_edit_item_layout_0", R.layout.pdf_edit_item_layout);
      sKeys.put("layout/pdf_encrypt_activity_0", R.layout.pdf_encrypt_activity);
      sKeys.put("layout/pdf_extract_activity_0", R.layout.pdf_extract_activity);
      sKeys.put("layout/pdf_extract_item_0", R.layout.pdf_extract_item);
      // From here the entries match local numbers 51 and up. The map is keyed by tag only and does
      // not use the 1–50 and 51–76 split applied in getDataBinder.
      sKeys.put("layout/pdf_insert_sign_activity_0", R.layout.pdf_insert_sign_activity);
      sKeys.put("layout/pdf_insert_sign_item_layout_0", R.layout.pdf_insert_sign_item_layout);
      sKeys.put("layout/pdf_item_layout_0", R.layout.pdf_item_layout);
      sKeys.put("layout/pdf_precinct_fragment_0", R.layout.pdf_precinct_fragment);
      sKeys.put("layout/pdf_preview_item_layout_0", R.layout.pdf_preview_item_layout);
      sKeys.put("layout/pdf_slim_activity_0", R.layout.pdf_slim_activity);
      sKeys.put("layout/pdf_watermark_activity_0", R.layout.pdf_watermark_activity);
      sKeys.put("layout/pdf_watermark_item_layout_0", R.layout.pdf_watermark_item_layout);
      sKeys.put("layout/pic_preview_page_fragmentr_0", R.layout.pic_preview_page_fragmentr);
      sKeys.put("layout/profile_activity_0", R.layout.profile_activity);
      sKeys.put("layout/splice_pic_activity_0", R.layout.splice_pic_activity);
      sKeys.put("layout/splice_pic_fragment_0", R.layout.splice_pic_fragment);
      sKeys.put("layout/splice_pic_template_0", R.layout.splice_pic_template);
      sKeys.put("layout/tab_file_explorer_activity_0", R.layout.tab_file_explorer_activity);
      sKeys.put("layout/tab_file_explorer_layout_path_item_0", R.layout.tab_file_explorer_layout_path_item);
      sKeys.put("layout/tab_file_fragment_0", R.layout.tab_file_fragment);
      sKeys.put("layout/tab_file_layout_file_controller_0", R.layout.tab_file_layout_file_controller);
      sKeys.put("layout/tab_file_recycle_category_item_0", R.layout.tab_file_recycle_category_item);
      sKeys.put("layout/tab_file_recycle_file_item_0", R.layout.tab_file_recycle_file_item);
      sKeys.put("layout/tab_invite_fragment_0", R.layout.tab_invite_fragment);
      sKeys.put("layout/tab_me_fragment_0", R.layout.tab_me_fragment);
      sKeys.put("layout/tab_pdf_all_fragment_0", R.layout.tab_pdf_all_fragment);
      sKeys.put("layout/tab_pdf_collect_fragment_0", R.layout.tab_pdf_collect_fragment);
      sKeys.put("layout/tab_pdf_layout_file_controller_0", R.layout.tab_pdf_layout_file_controller);
      sKeys.put("layout/tab_pdf_recent_fragment_0", R.layout.tab_pdf_recent_fragment);
      // This is the last entry; after it the map holds 76 keys, one per layout constant and per
      // put in the first static block.
      sKeys.put("layout/vip_dialog_0", R.layout.vip_dialog);
    }
  }
}
