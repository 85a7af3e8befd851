/*
 * Runs a section test made of several damage questions at once. prepare takes the test id from the
 * test request parameter, or draws a new test from /sectionTest-set.xml when the parameter is
 * missing, unreadable or not a plain name. It then loads that test's question set, clears its
 * answers when the test is new, and gathers its questions into a Vector for the page.
 * doCheckAnswer walks the same questions and writes a result text on each: the classification
 * messages from PlausibilityChecker when the stored answer matches the short message, otherwise a
 * fixed wrong-code text.
 */
package de.dallaria.minitool.action;

import com.infodesire.validator.ValidationFailure;

import de.dallaria.minitool.question.Question;
import de.dallaria.minitool.question.QuestionSet;
import de.dallaria.minitool.question.SectionTest;
import de.dallaria.minitool.question.SectionTestSet;
import de.dallaria.minitool.question.XmlQuestionSetLoader;
import de.dallaria.minitool.question.XmlSectionTestSetLoader;
import de.dallaria.zk.data.SectionDamage;
import de.dallaria.zk.util.PlausibilityChecker;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;
import webwork.action.CommandDriven;
import webwork.action.PrepareAction;

/**
 * Loads the question set of the section test named by the "test" request
 * parameter, or of a newly chosen test if none is given, and checks the
 * submitted answers.
 */
public class CheckSectionQuestionAction
  extends ActionSupport
  implements PrepareAction, CommandDriven
{
  /**
   * Loaded in prepare; doCheckAnswer reads it, so prepare must run first.
   */
  private QuestionSet _questionSet;
  private SectionTestSet _testSet;
  private Collection _questionCollection;
  private Long _questionId;
  private String _answer;
  private String _auxillaryNumber;
  private boolean _answerChecked = false;
  private String _askedQuestion;
  private Question _question;
  private SectionTest _sectionTest;
  private String _testId;
  /**
   * Assigned only by getNewTest, to the test set it loads.
   */
  private SectionTestSet _set;
  
  public Question getQuestion()
  {
    return _question;
  }

  public Collection getQuestionCollection()
  {
    return _questionCollection;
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


  public String getTest()
  {
    return _testId;
  }

  public SectionTestSet getSectionTestSet()
  {
    return _testSet;
  }

  public SectionTest getSectionTest()
  {
    return _sectionTest;
  }

  public void setQuestionCollection( Collection col )
  {
    _questionCollection = col;
    
  }
  
  public void setQuestion( Question question )
  {
    _question = question;
  }

  public void setSectionTest( SectionTest test )
  {
    _sectionTest = test;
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
  

  public void setSectionTestSet( SectionTestSet testSet )
  {
    _testSet = testSet;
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
    
    boolean newTest = false;
    
    try
{
        // Any exception while reading the parameter is treated like a missing parameter and leads
        // to a new test.
        _testId = (String)ActionContext.getContext().getSingleValueParameters().get( "test" );

    }
  catch( Exception ex )
{
    _testId = getNewTest();
    newTest = true;
}

    // The id is pasted into a resource path below, so only names without slashes, backslashes or
    // .. are kept; for example 3 gives /sectionQuestion-set3.xml, while ../x is replaced by a new
    // test.
    if ( _testId == null || ! isPlainTestId( _testId ) )
    {
        _testId = getNewTest();
        newTest = true;
    }

	setQuestionSet( XmlQuestionSetLoader.load( "/sectionQuestion-set"+_testId+".xml" ) );

        // Only a test chosen here starts with cleared answers; a test carried over in the request
        // keeps the answers the loaded set holds.
        if ( newTest )
        {
            // reset answers

            getQuestionSet().resetAnswer();

        } // if

        // Questions are fetched by ids 0 to size minus 1, so the set is expected to number its
        // questions from zero without gaps; with size 3 the ids are 0, 1 and 2.
        Vector col = new Vector();
        int amountOfQuestions = getQuestionSet().getSize();
    
        for ( int i = 0; i < amountOfQuestions; i++ )
        {
            Question q = getQuestionSet().getQuestion( new Long( i ) );
            col.add( q );
        }

        setQuestionCollection( col );

    super.log.debug( "loaded question service: " + getQuestionSet() );

  } // prepare




  public String doCheckAnswer()
    throws Exception
  {

    super.log.debug( "check answer called, question id: " + getQuestionId()
                     + " answer: " + getAnswer() );


    // Each question's own stored answer, the one setShortMessageAnswer records as
    // DamageQuestionAction's doSubmitAnswer does, is compared with its short message.
    int amountOfQuestions = getQuestionSet().getSize();
    
    for ( int i = 0; i < amountOfQuestions; i++ )
    {
        Question q = getQuestionSet().getQuestion( new Long( i ) );

        String sm = q.getShortMessage();
        String ans = q.getShortMessageAnswer();

        // sm must be non-null here; an answer that is null or differs in any character takes the
        // else branch.
        if ( sm.equals( ans ) )
        {
                //  get classification:
               String lt = "";
                
                String dg = "";
    String dk = "";
    String dm = "";
    String dl = "";
    String dc = "";

                SectionDamage sd = new SectionDamage();
                sd.setStateDescriptor( sm );
                // The messages context yields failures whose property names tell which part of the
                // classification each message describes.
                Collection col = PlausibilityChecker.check( sd, "messages" );

                Iterator iter = col.iterator();
                while ( iter.hasNext() )
                {
                    ValidationFailure vf = ( ValidationFailure ) iter.next();

                    if ( vf.getProperty().equals( "damageGroup" )  )
                    {
                        dg = vf.getMessage();
                    }
                    else if ( vf.getProperty().equals( "damageManifestation" ) )
        {
                        dm = vf.getMessage();
        }
                    else if ( vf.getProperty().equals( "damageKind" ) )
                    {
                        dk = vf.getMessage();
                    }
                    else if ( vf.getProperty().equals( "damageLocalization" ) )
                    {
                        dl = vf.getMessage();
                    }
                    else if ( vf.getProperty().equals( "damageCode" ) )
                    {
                        dc = vf.getMessage();
                    }

                } // while

                    // Parts are joined in the fixed order code, group, manifestation, kind,
                    // localization, and a property with no failure stays empty; with only group G
                    // and kind K reported, the result is ", G, , K, ".
                    lt = dc + ", " + dg + ", " + dm + ", " + dk
                    + ", " + dl;
                    q.setResult( lt );

        }
        else
        {
            q.setResult( "falsches Schadensk\u00fcrzel" );
        }
    }
    
    return "success";
  } // doCheckAnswer()

    /**
     * Rejects ids that could leave the resource directory once spliced into a path: 12 passes,
     * while 1/2, 1\2 and a..b fail.
     */
    private static boolean isPlainTestId( String id )
    {
        return id.indexOf( '/' ) < 0 && id.indexOf( '\\' ) < 0
               && id.indexOf( ".." ) < 0;
    }

    /**
     * Loads /sectionTest-set.xml anew on each call and returns the id of the test that set hands
     * out, as a string.
     */
    private String getNewTest()
    {


        _set = XmlSectionTestSetLoader.load( "/sectionTest-set.xml" );

        SectionTest test = _set.getSectionTest();

        return ""+test.getId();

    } // getNewTest


}
