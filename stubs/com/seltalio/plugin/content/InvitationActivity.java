// Stand-in for the content plug-in's help-post screen (com.seltalio.plugin.content.InvitationActivity), another
// program that can't be had: the plain screen of MainActivity, showing the id of its "InvitationActivity" extra.
package com.seltalio.plugin.content;

public class InvitationActivity extends MainActivity {
}
