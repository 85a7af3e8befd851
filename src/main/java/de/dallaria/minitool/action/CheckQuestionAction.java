/*
 * Runs a quiz on damage short codes. prepare loads the question set from the resource
 * /question-set.xml and clears the checked flag. doValidation compares the submitted answer and
 * auxiliary number with the question picked by questionId, and doExecute hands out a question from
 * the set. doReset clears the two submitted values. A failed check records field errors through
 * addError, sets answerChecked and keeps the asked question on the page.
 */
package de.dallaria.minitool.action;

import com.opensymphony.util.TextUtils;

import de.dallaria.minitool.question.Question;
import de.dallaria.minitool.question.QuestionSet;
import de.dallaria.minitool.question.XmlQuestionSetLoader;

import webwork.action.ActionSupport;
import webwork.action.CommandDriven;
import webwork.action.PrepareAction;

public class CheckQuestionAction
  extends ActionSupport
  implements PrepareAction, CommandDriven
{
  private QuestionSet _questionSet;
  private Long _questionId;
  private String _answer;
  private String _answerWrong;
  private String _auxillaryNumber;
  /**
   * True only after a check found a wrong answer or auxiliary number; prepare sets it back to
   * false.
   */
  private boolean _answerChecked = false;
  private String _askedQuestion;
  private Question _question;
  
  public Question getQuestion()
  {
    return _question;
  }

  public boolean getAnswerChecked()
  {
    return _answerChecked;
  }
  
  public String getAuxillaryNumber()
  {
    return _auxillaryNumber;
  }
  
  public QuestionSet getQuestionSet()
  {
    return _questionSet;
  }

  public Long getQuestionId()
  {
    return _questionId;
  }

  public String getAnswer()
  {
    return _answer;
  }

  public String getAskedQuestion()
  {
    return _askedQuestion;
  }

  public void setQuestion( Question question )
  {
    _question = question;
  }

  public void setAnswerChecked( boolean answerChecked )
  {
    _answerChecked = answerChecked;
  }

  public void setAuxillaryNumber( String auxillaryNumber )
  {
    _auxillaryNumber = auxillaryNumber;
  }
  
  public void setQuestionSet( QuestionSet questionSet )
  {
    _questionSet = questionSet;
  }
  
  public void setQuestionId( Long questionId )
  {
    _questionId = questionId;
  }

  public void setAnswer( String answer )
  {
    _answer = answer;
  }
  
  public void setAskedQuestion( String askedQuestion )
  {
    _askedQuestion = askedQuestion;
  }
  
  public void prepare()
    throws Exception
  {
    super.log.debug( "loading question service..." );
    
    setQuestionSet( XmlQuestionSetLoader.load( "/question-set.xml" ) );
    
    super.log.debug( "loaded question service: " + getQuestionSet() );
    
    setAnswerChecked( false );
  }

  public String doExecute()
    throws Exception
  {
    super.log.debug( "executing action" );

    super.log.debug( "everything was OK " );

    // Calls getQuestion without an id, so the question shown is whichever one the set hands out,
    // not the one named by questionId.
    setQuestion( getQuestionSet().getQuestion() );

    return "success";
  }

  public String doReset()
    throws Exception
  {
    super.log.debug( "restet action" );
    setAnswer( null );
    setAuxillaryNumber( null );

    return "success";
  }

  public void doValidation()
  {
    super.log.debug( "called doValidation()" );

    super.log.debug( "check answer called, question id: " + getQuestionId()
                     + " answer: " + getAnswer() );

    // get the question using the user defined question id
    Question asked = getQuestionSet().getQuestion( getQuestionId() );
    super.log.debug( "found asked question: " + asked );

    // check for empty string
    if ( TextUtils.noNull( getAnswer() ).equals( "" ) )
    {
      setAnswerChecked( false );
      super.log.debug( "setting answerChecked false" );
    }

    if ( asked != null )
    {
      super.log.debug( "not null, checking it. answer="
                       + getAnswer() + " in question: "
                       + asked.getShortMessage() );

      // Exact, case-sensitive match: with short message BAB, the answer bab or a null answer adds
      // the answerWrong error.
      if ( ! TextUtils.noNull( asked.getShortMessage() ).equals( getAnswer() ) )
      {
        super.log.debug( "setting error for answer" );
        addError( "answerWrong", "Schadensk\u00fcrzel falsch" );
        setAnswerChecked( true );
      }
      // The auxiliary number is compared as text, so 3 and 03 differ; a mismatch is reported under
      // the key auxillaryNumber2.
      if ( ! TextUtils.noNull( asked.getNumericValue() ).equals( getAuxillaryNumber() ) )
      {
        addError( "auxillaryNumber2", "Zusatznummer falsch" );
        setAnswerChecked( true );
      }

    }

    // invalidInput is true once any error was added above; the asked question then replaces the
    // shown one, so the page repeats it with the errors.
    if ( invalidInput() )
    {
      super.log.debug( "setting original question" );
      setQuestion( asked );
      setAnswerChecked( true );
    }

  } // doValidation
}
