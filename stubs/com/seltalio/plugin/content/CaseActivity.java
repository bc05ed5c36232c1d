// Stand-in for the content plug-in's case screen (com.seltalio.plugin.content.CaseActivity), another program
// that can't be had: the plain screen of MainActivity, showing the id of its "CaseActivity" extra.
package com.seltalio.plugin.content;

public class CaseActivity extends MainActivity {
}
