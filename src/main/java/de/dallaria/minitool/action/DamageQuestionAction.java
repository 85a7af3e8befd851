/*
 * Handles one question of a section test. prepare loads the question set named by the test
 * parameter and selects the question given by the id parameter. doSubmitAnswer then stores the
 * answer, typed in four parts, on that question. CheckSectionQuestionAction's doCheckAnswer later
 * compares that stored answer with the short message; the result text is emptied here so an
 * earlier verdict does not stay next to a changed answer.
 */
package de.dallaria.minitool.action;

import de.dallaria.minitool.question.Question;
import de.dallaria.minitool.question.QuestionSet;
import de.dallaria.minitool.question.XmlQuestionSetLoader;

import java.util.Collection;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;
import webwork.action.CommandDriven;
import webwork.action.PrepareAction;

public class DamageQuestionAction
  extends ActionSupport
  implements PrepareAction, CommandDriven
{
  private QuestionSet _questionSet;
  private Collection _questionCollection;
  private Long _questionId;
  private String _answer;
  private String _answer1;
  private String _answer2;
  private String _answer3;
  private String _answer4;
  private String _auxillaryNumber;
  private String _testId;
  private String _askedQuestion;
  private Question _question;


  public Question getQuestion()
  {
    return _question;
  }

  public Collection getQuestionCollection()
  {
    return _questionCollection;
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

  public String getAnswer1()
  {
    return _answer1;
  }

  public String getAnswer2()
  {
    return _answer2;
  }

  public String getAnswer3()
  {
    return _answer3;
  }

  public String getAnswer4()
  {
    return _answer4;
  }

  public String getAskedQuestion()
  {
    return _askedQuestion;
  }

  public String getTest()
  {
    return _testId;
  }

  public void setQuestionCollection( Collection col )
  {
    _questionCollection = col;
  }

  public void setQuestion( Question question )
  {
    _question = question;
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

  public void setAnswer1( String answer )
  {
    _answer1 = answer;
  }

  public void setAnswer2( String answer )
  {
    _answer2 = answer;
  }

  public void setAnswer3( String answer )
  {
    _answer3 = answer;
  }

  public void setAnswer4( String answer )
  {
    _answer4 = answer;
  }
  
  public void setAskedQuestion( String askedQuestion )
  {
    _askedQuestion = askedQuestion;
  }

  public void prepare()
    throws Exception
  {
    // Both values are read straight from the request parameters rather than through the setters.
    String id = ( String ) ActionContext.getContext().getSingleValueParameters().get( "id" );
    _testId = ( String ) ActionContext.getContext().getSingleValueParameters().get( "test" );

    // The test id becomes part of a resource path, so any slash, backslash or .. aborts prepare
    // with IllegalArgumentException; a missing test is not rejected here.
    if ( _testId != null
         && ( _testId.indexOf( '/' ) >= 0 || _testId.indexOf( '\\' ) >= 0
              || _testId.indexOf( ".." ) >= 0 ) )
    {
      throw new IllegalArgumentException( "invalid test: " + _testId );
    }

	setQuestionSet( XmlQuestionSetLoader.load( "/sectionQuestion-set"+_testId+".xml" ) );

        // id must be decimal text; a missing or non-numeric id makes new Long throw
        // NumberFormatException, failing prepare.
        setQuestion( getQuestionSet().getQuestion( new Long( id ) ) );

  } // prepare

  public String doSubmitAnswer()
    throws Exception
  {
    Question asked = getQuestion();
    // String concatenation turns a null part into the text null, so parts B, A, B and a missing
    // fourth part give BABnull.
    String fullAnswer = getAnswer1() + getAnswer2() + getAnswer3()
                        + getAnswer4();

    // Without a selected question the submission is dropped and the action still reports success.
    if ( asked != null )
    {
      super.log.debug( "not null, checking it. answer="
                       + fullAnswer + " in question: "
                       + asked.getShortMessage() );

        asked.setShortMessageAnswer( fullAnswer );
        // Empties the result so the verdict of an earlier check is not shown beside the new
        // answer.
        asked.setResult( "" );

    }

    return "success";
  } // doSubmitAnswer()
}
