/*
 * Drives CheckQuestionAction through ActionTestCase.run with three kinds of request: no
 * parameters, a question id with typed answers, and the reset command. A wrong answer is expected
 * to give "input" with an error text under each failed field, and the right answer "success" with
 * no errors.
 */
package de.dallaria.minitool.action;

import de.dallaria.minitool.question.Question;
import de.dallaria.minitool.question.XmlQuestionSetLoader;

public class CheckQuestionActionTest
    extends ActionTestCase
{
    /**
     * Comes from the per-URL cache in XmlQuestionSetLoader, so it is the same object the action
     * finds for id 1, which is what lets assertSame compare identities.
     */
    private Question _known = XmlQuestionSetLoader.load( "/question-set.xml" ).getQuestion( new Long( 1 ) );

    public void testFirstCallShowsAQuestion()
        throws Exception
    {
        CheckQuestionAction action = ( CheckQuestionAction ) run( "CheckQuestion", new String[0] );
        assertEquals( "success", _result );
        assertTrue( action.getQuestionSet().getQuestions().contains( action.getQuestion() ) );
        assertFalse( action.getAnswerChecked() );
    }

    public void testWrongAndRightAnswers()
        throws Exception
    {
        CheckQuestionAction action = ( CheckQuestionAction ) run( "CheckQuestion",
            new String[] { "questionId", "1", "answer", "XXXXX", "auxillaryNumber", "999" } );
        assertEquals( "input", _result );
        assertEquals( "Schadensk\u00fcrzel falsch", action.getErrors().get( "answerWrong" ) );
        assertEquals( "Zusatznummer falsch", action.getErrors().get( "auxillaryNumber2" ) );
        assertSame( _known, action.getQuestion() );
        assertTrue( action.getAnswerChecked() );

        // The right answer is built from the known question's own short message and numeric value,
        // so the test holds whatever the shipped set contains.
        action = ( CheckQuestionAction ) run( "CheckQuestion", new String[] { "questionId", "1",
            "answer", _known.getShortMessage(), "auxillaryNumber", _known.getNumericValue() } );
        assertEquals( "success", _result );
        assertTrue( action.getErrors().isEmpty() );
    }

    public void testResetClearsTypedFields()
        throws Exception
    {
        // The !reset suffix picks the reset command, which is expected to drop both typed fields
        // but keep the question id.
        CheckQuestionAction action = ( CheckQuestionAction ) run( "CheckQuestion!reset",
            new String[] { "questionId", "1", "answer", "XXXXX", "auxillaryNumber", "999" } );
        assertEquals( "success", _result );
        assertNull( action.getAnswer() );
        assertNull( action.getAuxillaryNumber() );
        assertEquals( new Long( 1 ), action.getQuestionId() );
        assertTrue( action.getErrors().isEmpty() );
    }
}
