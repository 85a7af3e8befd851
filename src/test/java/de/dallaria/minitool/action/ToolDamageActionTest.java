/*
 * Checks how ToolDamageAction classifies a damage short code sent as four answer fields: a fully
 * listed code, a code with one unknown part, and all fields empty.
 */
package de.dallaria.minitool.action;

public class ToolDamageActionTest
    extends ActionTestCase
{
    public void testListedCodeIsClassified()
        throws Exception
    {
        // The fields join to BABCA; each part's text is expected under the prefixes BA, BAB, BABC
        // and BABCA, and the full code is expected to get damage class 3.
        ToolDamageAction action = ( ToolDamageAction ) run( "ToolDamage",
            new String[] { "answer1", "BA", "answer2", "B", "answer3", "C", "answer4", "A" } );
        assertEquals( "success", _result );
        assertTrue( action.getClassified() );
        assertEquals( "Baulicher Zustand", action.getMessages().get( "damageGroup" ) );
        assertEquals( "Riss", action.getMessages().get( "damageKind" ) );
        assertEquals( "klaffender Riss", action.getMessages().get( "damageManifestation" ) );
        assertEquals( "l\u00e4ngs", action.getMessages().get( "damageLocalization" ) );
        assertEquals( "Klaffender L\u00e4ngsriss", action.getMessages().get( "damageCode" ) );
        assertTrue( action.getErrors().isEmpty() );
        assertEquals( "3", action.getIsybauDamageClass() );
    }

    public void testUnknownPartGivesErrorAndNoClass()
        throws Exception
    {
        ToolDamageAction action = ( ToolDamageAction ) run( "ToolDamage",
            new String[] { "answer1", "BA", "answer2", "X", "answer3", "C", "answer4", "A" } );
        assertTrue( action.getClassified() );
        assertEquals( "Baulicher Zustand", action.getMessages().get( "damageGroup" ) );
        // Matches the form PlausibilityChecker builds for an unknown part: the part name, the
        // letter at substring(2, 3) of BAXCA, then the whole code.
        assertEquals( "Schadensart \"X\" unbekannt in \"BAXCA\"", action.getErrors().get( "damageKind" ) );
        // The group prefix BA is still known, so only the later parts are expected to fail.
        assertFalse( action.getErrors().containsKey( "damageGroup" ) );
        assertNull( action.getIsybauDamageClass() );
    }

    public void testEmptyPartsAreNotClassified()
        throws Exception
    {
        ToolDamageAction action = ( ToolDamageAction ) run( "ToolDamage",
            new String[] { "answer1", "", "answer2", "", "answer3", "", "answer4", "" } );
        assertEquals( "success", _result );
        // With every field empty there is no code, and the action is expected to report that
        // nothing was classified.
        assertFalse( action.getClassified() );
    }
}
